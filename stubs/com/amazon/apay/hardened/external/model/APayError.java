// Stand-in for the Amazon Pay SDK, a payment service that is not served here: the error of a flow. Since
// Amazon Pay cannot be reached, every result carries this error.
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

public final class APayError {
    private final String code;
    private final String message;

    private APayError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static APayError fromIntent(Intent intent) {
        return new APayError("APAY_UNAVAILABLE", "Amazon Pay is not available in this build");
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
