package payments.zomato.paymentkit.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;

/**
 * Base of the payment kit's framework fragments hosted by PaymentsFragmentContainerActivity,
 * which offers them the back press first.
 */
public class ZomatoFragment extends Fragment {

    /**
     * Returns true when the fragment handled the back press itself; by default it does not.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Offered a result popped back to this fragment; returns true when it handled it. By default
     * it does not, and the container passes the result further back.
     */
    public boolean onFragmentResult(Bundle data) {
        return false;
    }
}
