/*
 * Reacts to each submission resource. While it is loading, the loading view replaces the content.
 * On success, it leaves the screen and posts a feedback-submitted result to the parent fragment
 * manager. On error, it shows a toast.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback

import android.os.Bundle
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast

internal class TicketFeedbackStateObserver(
    val fragment: TicketFeedbackFragment
) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        val loading = resource.status == Resource.Status.LOADING
        fragment.binding?.apply {
            loadingView.visibility = if (loading) View.VISIBLE else View.GONE
            contentGroup.visibility = if (loading) View.GONE else View.VISIBLE
        }
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                fragment.activity?.onBackPressed()
                // This is sent after the back press, so any listener on the parent manager for
                // this key learns that the feedback went through.
                fragment.parentFragmentManager.setFragmentResult(
                    "result_feedback_submitted",
                    Bundle()
                )
            }
            Resource.Status.ERROR -> {
                fragment.context?.let {
                    // The toast uses the server message when there is one; otherwise it uses a
                    // generic string read through the app-wide context.
                    showToast(
                        R.color.sushi_merchant_grey_800,
                        it,
                        resource.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
            }
            else -> {}
        }
    }
}
