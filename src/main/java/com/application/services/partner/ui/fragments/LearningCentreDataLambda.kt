/*
 * Applies each video-list Resource to a LearningCentreFragment. The loading view follows the
 * LOADING status, and the empty state is hidden every time. A success stores the list in the view
 * model and sends an impression event. An error shows a toast.
 */
package com.application.services.partner.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class LearningCentreDataLambda(val fragment:LearningCentreFragment):(Resource<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(videoListResource: Resource<*>) {
        // The loading view is visible only while the status is LOADING, so SUCCESS and ERROR both
        // hide it.
        fragment.binding?.loadingView?.isVisible = videoListResource.status == Resource.Status.LOADING
        // The empty state is hidden on every emission, whatever the status.
        fragment.binding?.emptyState?.isVisible = false
        when (videoListResource.status) {
            Resource.Status.SUCCESS -> {
                // The cast is unchecked. Null data sets videoItems to null, and every success
                // sends one more impression event.
                fragment.getViewModel().videoItems.value = videoListResource.data as List<Nothing>?
                AnalyticsEvent(
                    "learning_centre_screen_impression", arrayOf(
                        AppPreferences2.resId,
                        fragment.getViewModel().languageCode,
                    )
                ).send()
            }
            Resource.Status.ERROR -> {
                // The toast is shown only while the fragment has a context. A null message falls
                // back to the generic error string taken from the application context.
                fragment.context?.let {
                    showShortToast(
                        it, videoListResource.message
                            ?: AppContextHolder.mContext.getString(R.string.something_went_wrong)
                    )
                }
            }
            else -> {
            }
        }
    }

}
