// Stand-in for the in-app billing library (no store): the details of a purchase.
package com.anjlab.android.iab.v3;

/**
 * Only the product id here, while the library's details also carry the purchase's order id, token
 * and time.
 */
public class TransactionDetails {
    public final String productId;

    TransactionDetails(String productId) {
        this.productId = productId;
    }
}
