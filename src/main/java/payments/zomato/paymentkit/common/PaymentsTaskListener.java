/*
 * Passes every completed task it is registered on to
 * PaymentsGlobalStore.onGooglePayReadyCheckComplete and adds no logic of its own.
 */
package payments.zomato.paymentkit.common;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class PaymentsTaskListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        PaymentsGlobalStore.onGooglePayReadyCheckComplete(task);
    }
}
