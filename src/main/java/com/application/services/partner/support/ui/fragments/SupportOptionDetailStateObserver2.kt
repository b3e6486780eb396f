/*
 * Reacts to each Resource from the support option detail feedback call. The progress bar shows
 * only while loading, and an error shows a toast with the resource message. A success shows the
 * response's dialog, whose positive button runs RefreshOptionAndCloseRef on the fragment.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.support.model.responses.SupportFeedbackResponse
import com.application.services.uikit.utils.showToast

internal class SupportOptionDetailStateObserver2(
    private val fragment: SupportOptionDetailFragment,
) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        fragment.viewBinding!!.progressBar.visibility =
            if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (it.status) {
            Resource.Status.ERROR -> {
                val context = fragment.context
                if (context != null) {
                    showToast(R.color.sushi_merchant_grey_800, context, it.message)
                }
            }

            Resource.Status.SUCCESS -> {
                // The dialog appears only while the fragment is at least resumed. A success that
                // arrives in the background, or one with null data, shows nothing.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val response = it.data as SupportFeedbackResponse?
                    response?.dialogData?.let { dialogData ->
                        dialogData.showDialog(fragment.requireContext(), null, onPositiveButtonClick = { _, _ -> RefreshOptionAndCloseRef(fragment)() })
                    }
                }
            }

            else -> {}
        }
    }
}
