package androidx.camera.camera2.internal

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.network.socket.SocketService
import com.application.services.partner.screens.contactdetailszfb.data.UploadProfilePhotoResponse
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment
import com.application.services.partner.screens.onboardingplaceholder.OnBoardingPlaceholderFragment
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.photoshoot.ui.fragment.CameraFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.TipsBottomSheetFragment
import com.application.services.uikit.utils.showToast
import com.application.services.partner.screens.onboardingplaceholder.getOnBoardingDetailsCoroutine
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.launch

/**
 * Shared LiveData observer; [kind] selects what is done with [target] and the value:
 * 3 socket connection state, 6 profile photo upload, 7 feature install state, 8 connectivity on
 * the onboarding screen, 17 the camera's guidelines tap.
 */
class SharedLiveDataObserver(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> (target as SocketService).ConnectionStateHandler().invoke(value as Boolean)

            6 -> {
                val fragment = target as ZFBEditContactDetailsFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.binding?.progressLayout?.visibility = View.GONE
                        val data = (resource.data as UploadProfilePhotoResponse?)?.response
                        data?.profileImage?.thumbImage?.let {
                            ZImageLoader.loadUrlWithFade(fragment.binding?.ivProfile, it, 2, null)
                        }
                        fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, data?.message) }
                    }

                    Resource.Status.LOADING -> fragment.binding?.progressLayout?.visibility = View.VISIBLE

                    else -> {
                        fragment.binding?.progressLayout?.visibility = View.GONE
                        fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, resource.message) }
                    }
                }
            }

            // Once the module is installed the photo selector opens, as the field tap does.
            7 -> if (value is FeatureInstaller.InstallState.Installed) LiveDataDispatchObserver(target, 4).onChanged(value)

            // Back online: the onboarding details load again.
            8 -> if (value == true) {
                val viewModel = (target as OnBoardingPlaceholderFragment).viewModel
                viewModel.loadJob?.cancel()
                viewModel.loadJob = viewModel.viewModelScope.launch { viewModel.getOnBoardingDetailsCoroutine() }
            }

            // The guidelines text was tapped: the photo tips sheet opens.
            else -> if (value == true) {
                val fragment = target as CameraFragment
                TipsBottomSheetFragment().show(fragment.childFragmentManager, "TipsBottomSheetFragment")
            }
        }
    }
}
