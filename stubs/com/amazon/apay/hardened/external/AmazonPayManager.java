// Stand-in for the Amazon Pay SDK, a payment service that is not served here. Nothing can be
// paid through it: the intents it hands out reach no Amazon Pay screen, and every result reads as
// unpaid (see APayError and APayAuthResponse).
package com.amazon.apay.hardened.external;

import android.content.Intent;
import com.amazon.apay.hardened.external.model.APayRequestContext;

public final class AmazonPayManager {
    /** The action of the intents handed out; no activity answers it. */
    public static final String ACTION = "com.amazon.apay.hardened.external.UNAVAILABLE";

    private AmazonPayManager() {
    }

    public static Intent getAuthorizationIntent(APayRequestContext requestContext, String codeChallenge) {
        return requestContext.intent(ACTION).putExtra("code_challenge", codeChallenge);
    }

    public static Intent getChargeIntent(APayRequestContext requestContext, String payUrl) {
        return requestContext.intent(ACTION).putExtra("pay_url", payUrl);
    }
}
