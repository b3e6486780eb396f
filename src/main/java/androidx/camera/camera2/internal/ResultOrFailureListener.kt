package androidx.camera.camera2.internal

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.splitinstall.l0
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.listing.HPListingFragment

/**
 * Fragment result listener shared by screens; [kind] names the screen [target] is and what its
 * result means.
 */
class ResultOrFailureListener(private val target: Any, private val kind: Int) : FragmentResultListener, OnFailureListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // 27: the universal popup's action on the listing: an endpoint action calls it (and
            // reloads the listing), any other is carried out as a CTA.
            else -> {
                val fragment = target as HPListingFragment
                val action = result.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                fragment.viewModel.handleEndpointAction(action, "UNIVERSAL_POPUP_ENDPOINT")
            }
        }
    }

    /**
     * 1: the OTP sheet's SMS retriever could not start; the code is then typed in by hand, so the
     * failure is only logged.
     */
    override fun onFailure(e: Exception) {
        l0.J("MerchantLogger", "Error occured", e)
    }
}
