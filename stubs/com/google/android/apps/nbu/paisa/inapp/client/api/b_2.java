// Stand-in for the Google Pay in-app client (com.google.android.apps.nbu.paisa.inapp.client.api), a
// payment service that is not served here: the short-named holder of the shared client, which
// UtilsUpiHandler reads as b_2.a. The client it holds can pay nothing (see PaymentsClient).
package com.google.android.apps.nbu.paisa.inapp.client.api;

public final class b_2 {
    /** The shared client; never null here. */
    public static final PaymentsClient a = new PaymentsClient();

    private b_2() {
    }
}
