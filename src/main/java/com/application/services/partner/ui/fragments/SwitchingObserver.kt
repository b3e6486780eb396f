/*
 * One Observer class handles four unrelated LiveData streams, picked by kind, casting host and
 * target on every call. Kind 0 maps app update download states to the update banner, an analytics
 * event and completing the update. Kind 1 handles rush mode deactivation, mirroring the activation
 * handler but writing false. Kind 2 pulls a token out of a URL and always reports a result to the
 * callback once the request settles. Any other kind delivers a SingleLiveEvent value only if it is
 * still pending.
 */
package com.application.services.partner.ui.fragments

import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResTokenResponse
import com.application.services.partner.data.model.order.RushModeResponse
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.application.services.partner.ui.viewinteractions.DownloadState
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.showShortToast
import com.zomato.commons.common.SingleLiveEvent

// Shared observer: kind 0 handles app update download states, kind 1 the rush mode deactivation result,
// kind 2 the token response, any other kind forwards a pending SingleLiveEvent value once.
class SwitchingObserver(
    val kind: Int,
    val host: Any?,
    val target: Any?,
) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fragment = host as PosPlaceHolderMenuFragment
                val activity = target as BaseActivity
                val state = t as DownloadState?
                if (state == DownloadState.DOWNLOADING) {
                    // binding!! throws if the fragment's view binding is already null.
                    fragment.binding!!.appUpdateView.root.visibility = View.GONE
                } else if (state != DownloadState.FAILED && state != DownloadState.REJECTED) {
                    if (state == DownloadState.DOWNLOADED) {
                        AnalyticsEvent(
                            "soft_app_updates_pos", arrayOf(
                                AppPreferences2.resId,
                                if (fragment.context != null) AppPreferences2.appVersion else null,
                                Build.VERSION.SDK_INT.toString()
                            )
                        ).send()
                        // Finishing the update happens only when inAppUpdateManager is present,
                        // after the event is sent.
                        activity.inAppUpdateManager?.completeUpdate()
                    }
                } else {
                    // FAILED or REJECTED show the cancellation toast, but only with a context, and
                    // re-show the update banner so the user can retry.
                    fragment.context?.let {
                        showShortToast(it, activity.getString(R.string.app_update_cancelled_message_flexible))
                    }
                    fragment.binding!!.appUpdateView.root.visibility = View.VISIBLE
                }
            }
            1 -> {
                val sheet = host as RushModeDeactivateBottomSheet
                val view = target as View
                @Suppress("UNCHECKED_CAST")
                val rushModeRes = t as Resource<RushModeResponse?>
                sheet.binding?.progressView?.isVisible =
                    rushModeRes.status == Resource.Status.LOADING
                when (rushModeRes.status) {
                    Resource.Status.SUCCESS -> {
                        // A null data or status compares unequal to "failed", so it counts as a
                        // successful deactivation.
                        if (rushModeRes.data?.status.equals("failed")) {
                            sheet.sharedViewModel?.refreshFeatures()
                        } else {
                            sheet.sharedViewModel?.let {
                                // The snippet flag and the stored preference are set false only
                                // when sharedViewModel is non-null.
                                it.snippetLiveData.value = false
                                AppPreferences2.putBoolean("res_rush_hour_active", false)
                            }
                        }
                        view.context?.let { showShortToast(it, rushModeRes.data?.message) }
                        sheet.analyticsInfo.handleClick(rushModeRes.data?.actionData)
                        // The sheet is dismissed on every SUCCESS, even when the server status is
                        // "failed".
                        sheet.dismissAllowingStateLoss()
                    }
                    Resource.Status.ERROR -> {
                        view.context?.let { showShortToast(it, rushModeRes.message) }
                    }
                    else -> {}
                }
            }
            2 -> {
                val fragment = host as HPLandingFragment
                @Suppress("UNCHECKED_CAST")
                val onToken = target as ((String?) -> Unit)?
                val resTokenResponse = t as Resource<*>
                val status = resTokenResponse.status
                // The loader is visible only during LOADING. A LOADING emission does nothing else
                // and never calls onToken.
                fragment.binding!!.pbLoader.isVisible = status == Resource.Status.LOADING
                if (status == Resource.Status.SUCCESS) {
                    val handled = (resTokenResponse.data as ResTokenResponse?)?.url?.let { url ->
                        HPLandingFragment.logTokenResult(null, true)
                        // A URL whose query has token=abc yields "abc". A URL without a token
                        // parameter yields an empty string, not null.
                        val token = Uri.parse(url)?.getQueryParameter("token") ?: ""
                        onToken?.invoke(token)
                        true
                    }
                    // Null data or a null url is logged as a failure and reported to the callback
                    // as null.
                    if (handled == null) {
                        HPLandingFragment.logTokenResult(null, false)
                        onToken?.invoke(null)
                    }
                } else if (status == Resource.Status.ERROR) {
                    // On ERROR, the server message is logged and the callback receives null, so
                    // the caller always gets an answer once the request ends.
                    HPLandingFragment.logTokenResult(resTokenResponse.message, false)
                    onToken?.invoke(null)
                }
            }
            else -> {
                val livEvent = host as SingleLiveEvent<*>
                @Suppress("UNCHECKED_CAST")
                val observer = target as Observer<Any?>
                // compareAndSet clears the flag atomically before delivery. Only the first
                // observer to see pending true receives the value.
                if (livEvent.pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        }
    }
}
