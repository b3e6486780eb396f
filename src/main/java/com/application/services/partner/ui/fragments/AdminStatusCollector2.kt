/*
 * Turns the Resource flow of an AdminStatusToggleOffBottomSheet into changes on the sheet's
 * content view. LOADING passes a fixed value to updateContent, while SUCCESS and ERROR pass null.
 * Only SUCCESS notifies the parent listener and closes the sheet.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class AdminStatusCollector2(
    val fragment:AdminStatusToggleOffBottomSheet,
) : FlowCollector<Resource<*>?> {


    override suspend fun emit(value: Resource<*>?) {
        // A null emission has a null status and falls to the empty branch, so the sheet stays
        // unchanged.
        when (value?.status) {
            Resource.Status.LOADING -> {
                fragment.binding?.contentView?.updateContent(5)
            }
            Resource.Status.SUCCESS -> {
                fragment.binding?.contentView?.updateContent(null)
                // The parent hears of the dismissal before the sheet goes. Dismissing with state
                // loss allowed avoids the exception a normal dismiss throws once state is saved.
                fragment.parentListener?.onDismissed()
                fragment.dismissAllowingStateLoss()
            }
            Resource.Status.ERROR -> {
                fragment.binding?.contentView?.updateContent(null)
                fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, value?.message) }
            }
            else -> {

            }
        }
    }
}
