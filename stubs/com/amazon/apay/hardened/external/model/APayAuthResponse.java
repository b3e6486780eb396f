// Stand-in for the Amazon Pay SDK, a payment service that is not served here: the answer to a request to link
// an account. Nothing is ever linked here, so the answer is a failure.
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

public final class APayAuthResponse {
    private final Status status;

    private APayAuthResponse(Status status) {
        this.status = status;
    }

    public static APayAuthResponse fromIntent(Intent intent) {
        return intent == null ? null : new APayAuthResponse(Status.FAILURE);
    }

    public Status getStatus() {
        return status;
    }

    public enum Status {
        GRANTED,
        SUCCESS,
        DENIED,
        CANCEL,
        FAILURE
    }
}
