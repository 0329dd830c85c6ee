// Stand-in for the in-app billing library (no store), under the shortened names the app calls.
// The service is there and initializes; nothing is bought, so a purchase answers with the error of
// a cancelled payment. Only a test's own call (markBought) makes a product bought; bought products
// are kept, as the library caches them, in the app's preferences.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private final IBillingHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean released;

    /** What the app hears from billing. */
    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        /** The purchase history was restored. */
        void a();

        void onBillingError(int errorCode, Throwable error);

        /** Billing is initialized. */
        void b();
    }

    private BillingProcessor(IBillingHandler handler) {
        this.handler = handler;
    }

    /**
     * The context and license key are ignored in this stub, while the library keeps the key to
     * check the signatures of purchases.
     */
    public static BillingProcessor newBillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        return new BillingProcessor(handler);
    }

    /**
     * Always true in this stub, unlike the library, which answers whether Google Play's billing
     * service is on the device.
     */
    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    /** For tests only: the product counts as bought from now on. */
    public static void markBought(String productId) {
        purchases().edit().putBoolean(productId, true).apply();
    }

    private static SharedPreferences purchases() {
        return ActivityThread.currentApplication().getSharedPreferences("billing_purchases", Context.MODE_PRIVATE);
    }

    /** Initializes: the handler hears b() on the main looper. */
    public void c() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) handler.b();
            }
        });
    }

    /** Whether the product is bought. */
    public boolean a(String productId) {
        return purchases().getBoolean(productId, false);
    }

    /** Asks for a purchase: a bought product answers as purchased, any other as cancelled. */
    public void a(Activity activity, final String productId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released) return;
                if (purchases().getBoolean(productId, false)) {
                    handler.onProductPurchased(productId, new TransactionDetails(productId));
                } else {
                    handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
                }
            }
        });
    }

    /** Releases the processor: its handler hears nothing more. */
    public void d() {
        released = true;
    }

    /** No purchase here starts an activity, so no result is this processor's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false here, while the library returns true for the result of its own purchase
        // flow.
        return false;
    }
}
