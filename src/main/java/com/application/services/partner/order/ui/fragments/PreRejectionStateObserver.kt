/*
 * Reacts to state updates of a pre-rejection action. The loader shows only while the state is
 * loading. Success either opens rejection feedback or closes through showMessage, and an error
 * shows a toast.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast

class PreRejectionStateObserver(private val fragment: PreRejectionFragment) :
    (@ParameterName(name = "it") Resource<*>?) -> Unit
{
    override fun invoke(resource: Resource<*>?) {
        fragment.binding?.pbLoader?.visibility =
            if (resource?.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                // The data is cast to OrderCardActionResult, so a non-null value of any other type
                // throws ClassCastException.
                val feedbackInfo = (resource?.data as OrderCardActionResult?)?.rejectionFeedbackInfo
                if (feedbackInfo != null) {
                    // With null interactions nothing runs at all, since showMessage below is also
                    // called through interactions.
                    fragment.interactions?.let {
                        it.showRejectionFeedback(feedbackInfo)
                        return
                    }
                }
                // No feedback to show: close the action screen with its defaults
                fragment.interactions?.showMessage()
            }
            Resource.Status.ERROR -> {
                // The toast needs an attached fragment, so without a context the error is dropped.
                // When the resource carries no message, a generic string is used instead.
                fragment.context?.let { context ->
                    val message = resource?.message
                        ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    showToast(R.color.sushi_merchant_grey_800, context, message)
                }
            }
            else -> Unit
        }
    }
}
