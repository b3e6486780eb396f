package payments.zomato.paymentkit.ui.fragments;

import android.app.Fragment;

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
}
