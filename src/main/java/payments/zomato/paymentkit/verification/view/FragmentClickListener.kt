/*
 * Routes a click to one of two fragment behaviours chosen by type: 0 forwards it to
 * BankTransferVerificationFrag's copy-button handler, and any other value treats the fragment as
 * HPProfileNameFragment and navigates back.
 */
package payments.zomato.paymentkit.verification.view

import android.view.View
import androidx.fragment.app.Fragment
import com.elsavo.app.profilev2.HPProfileNameFragment

class FragmentClickListener(val fragment: Fragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // The fragment must be of the cast type for the given type value, or the click
                // throws ClassCastException.
                BankTransferVerificationFrag.forwardCopyButtonClick(fragment as BankTransferVerificationFrag,v)
            }
            else -> {
                val profileFragment = fragment as HPProfileNameFragment
                // Back navigation pops the parent manager's stack first and falls back to
                // finishing the activity only when that stack is empty.
                if (profileFragment.parentFragmentManager.backStackEntryCount > 0) {
                    profileFragment.parentFragmentManager.popBackStack()
                } else {
                    // finish the host activity only while it is still alive
                    val activity = profileFragment.takeIf { it.isAdded }?.activity
                    if (activity != null && activity.takeIf { !it.isFinishing and !it.isDestroyed } != null) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
