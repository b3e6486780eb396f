// Stand-in for the Google Pay in-app client (com.google.android.apps.nbu.paisa.inapp.client.api), a
// payment service that is not served here: the client the payment kit asks whether Google Pay can pay
// and through which it would start a payment. Nothing can be paid through it: it is never ready, and
// a payment it is asked to load starts nothing, so no result ever comes back for it.
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    PaymentsClient() {
    }

    /**
     * Answers, in an already completed task, that Google Pay cannot pay: it is not available here. The
     * answer is Boolean.FALSE; the task is typed Object because the payment kit listens to it with a raw
     * OnCompleteListener (PaymentsTaskListener), which Kotlin does not accept for a Task of Boolean.
     */
    public Task<Object> isReadyToPay(Context context, String isReadyToPayRequestJson) {
        return Tasks.<Object>forResult(Boolean.FALSE);
    }

    /** Starts nothing: no Google Pay screen is opened, so the activity gets no result for requestCode. */
    public void loadPaymentData(Activity activity, String paymentDataRequestJson, int requestCode) {
    }
}
