// Stand-in for the Google Pay in-app client (com.google.android.apps.nbu.paisa.inapp.client.api), a
// payment service that is not served here: the entry point that hands out the client. The client it
// hands out can pay nothing (see PaymentsClient).
package com.google.android.apps.nbu.paisa.inapp.client.api;

public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient() {
        return b_2.a;
    }
}
