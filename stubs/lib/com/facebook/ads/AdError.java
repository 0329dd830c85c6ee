// Stand-in for the Facebook Audience Network SDK (no network): why a load failed.
package com.facebook.ads;

public class AdError {
    /**
     * Errors in this stub carry only a message; the SDK's errors also carry a numeric code.
     */
    public static final AdError NETWORK_ERROR = new AdError("Network Error");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
