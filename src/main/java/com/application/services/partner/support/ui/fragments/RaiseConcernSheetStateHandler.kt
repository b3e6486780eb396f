/*
 * Switches the raise-concern bottom sheet between its two steps according to the reason state.
 * SELECT_REASON shows the reason radio group with a Next button and discards any typed text,
 * attachments and reviews. Any other non-null reason shows the proof group with a disabled Submit
 * button, and null changes nothing. Each view change is skipped when the binding is null.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.support.model.RaiseConcernReason
import com.application.services.partner.zmfeaturesupport.R as FeatureR
import com.application.services.uikit.utils.AppContextHolder

class RaiseConcernSheetStateHandler(
    private val raiseConcernSheet: RaiseConcernBottomSheet
) : (RaiseConcernReason?) -> Unit {
    override fun invoke(state: RaiseConcernReason?) {
        with(raiseConcernSheet) {
            when (state) {
                null -> {

                }
                RaiseConcernReason.SELECT_REASON -> {
                    binding?.let {
                        it.radioGroup.visibility = View.VISIBLE
                        it.groupView.visibility = View.GONE
                        it.toolbar.title =
                            AppContextHolder.mContext.resources.getString(FeatureR.string.please_select_a_reason)
                        it.actionButton.text = AppContextHolder.mContext.resources.getString(R.string.next)
                        it.inputText.text = null
                    }
                    // Attachments and reviews are cleared before the placeholders are rebound, so
                    // the images show an empty state. This happens even when the binding is null.
                    viewModel.attachments.clear()
                    viewModel.reviews.clear()
                    bindImagePlaceholders(viewModel.reviews)
                    binding?.let {
                        it.imageView.visibility = View.GONE
                    }
                }
                else -> {
                    binding?.let {
                        it.radioGroup.visibility = View.GONE
                        it.groupView.visibility = View.VISIBLE
                        it.toolbar.title =
                            AppContextHolder.mContext.resources.getString(FeatureR.string.please_attach_proof)
                        it.actionButton.text = AppContextHolder.mContext.resources.getString(R.string.submit)
                        // Submit starts disabled each time the proof step is shown.
                        it.actionButton.isEnabled = false
                        it.imageView.visibility = View.VISIBLE
                    }
                }
            }
        }

    }
}
