/*
 * Sends LiveData values to one of two handlers, chosen by mode. Mode 0 treats the fragment as
 * OnBoardingPlaceholderFragment, the target as BaseActivity and the value as a DownloadState. Any
 * other mode treats them as CustomerInfoAccessFragment, a View and a registration Resource. A
 * wrong pairing throws when the first value arrives, and so does a null value outside mode 0. View
 * changes go through nullable bindings and are skipped once the view is gone.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.CustomerInfoAccessFragment
import com.application.services.partner.ui.viewinteractions.DownloadState
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.showShortToast
import android.os.Bundle

class PlaceholderObserver(
    private val fragment: Fragment,
    private val target: KeyEvent.Callback,
    private val mode: Int // 0 -> app update state on the onboarding placeholder, otherwise customer info registration result
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(mode) {
            0 -> handleA(fragment as OnBoardingPlaceholderFragment, target as BaseActivity, value as DownloadState?)
            else -> handleB(fragment as CustomerInfoAccessFragment, target as View, value as Resource<BaseResponse>)
        }
    }

    /**
     * A null state or any unlisted state falls to the empty branch and changes nothing.
     */
    private fun handleA(fragment: OnBoardingPlaceholderFragment, activity: BaseActivity, state: DownloadState?) {
        when (state) {
            DownloadState.DOWNLOADING -> {
                // Hides the banner while downloading, so it cannot be tapped again.
                fragment.updateAppBinding?.root?.isVisible = false
            }
            DownloadState.FAILED,
            DownloadState.REJECTED -> {
                fragment.context?.run {
                    showShortToast(this, activity.getString(R.string.app_update_cancelled_message_flexible))
                }
                // Shows the banner again so the user can retry the update.
                fragment.updateAppBinding?.root?.isVisible = true
            }
            DownloadState.DOWNLOADED -> {
                AnalyticsEvent(
                    eventName = "soft_app_updates_pos",
                    tags = arrayOf(
                        PartnerSettings.getResId(),
                        fragment.context?.run { PartnerSettings.getAppId() },
                        android.os.Build.VERSION.SDK_INT.toString()
                    )
                ).send()
                // Runs even when the fragment's view is gone, since it goes through the activity.
                activity.inAppUpdateManager?.completeUpdate()
            }
            else -> {}
        }
    }

    private fun handleB(fragment: CustomerInfoAccessFragment, target: View, response: Resource<BaseResponse>) {
        // The frame is visible only while loading. Any other status hides it before that status is
        // handled.
        fragment.binding?.contentFrame?.isVisible = (response.status == Resource.Status.LOADING)
        when (response.status) {
            Resource.Status.SUCCESS -> {
                val activity = fragment.activity as? TabbedMainActivity
                // Nothing happens on success unless the host is a TabbedMainActivity.
                activity?.run {
                    PartnerSettings.getRestaurant()?.run {
                        isRegistered = true
                        // The registered flag is saved before the screen is popped, so screens
                        // that read PartnerSettings afterwards see the restaurant as registered.
                        PartnerSettings.saveRestaurant(this)
                    }
                    // Listeners on the parent fragment manager under this key get an empty bundle
                    // as a signal that registration succeeded.
                    fragment.parentFragmentManager.setFragmentResult("cx_info_registeration", Bundle.EMPTY)
                    onBackPressed()
                    val dialogData = response.data?.dialogData
                    if (dialogData != null)
                        dialogData.showDialog(activity)
                }
            }
            Resource.Status.ERROR -> {
                // A null or blank message uses the fallback text. For example, "  " shows
                // something_went_wrong.
                val message = response.message?.takeIf { !it.isBlank() } ?: AppContextHolder.mContext.getString(R.string.something_went_wrong)
                target.context?.let { showLongToast(it, message) }
            }
            else -> {}
        }
    }
}
