package androidx.camera.camera2.interop

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.cartv4.HPCartActivityV4

/**
 * Fragment result listener shared by screens; [kind] names the screen [target] is and what its
 * result means.
 */
class ScreenResultListener(private val target: Any, private val kind: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // 10: an e-mail verification screen finished: open the next pending verification (or,
            // with none left, the pending dialog).
            10 -> (target as EditContactDetailsFragment).viewModel.navigateToVerification()
            // 25: the universal popup's action on the V4 cart, handled as the cart's popup
            // callbacks.
            else -> {
                val activity = target as HPCartActivityV4
                val action = result.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                activity.viewModel.handlePopupCallbackEvents(action)
            }
        }
    }
}
