/*
 * Applies the result of a contact-details change to ManageContactDetailsFragment: LOADING shows
 * the loading layout, SUCCESS toasts the response message, posts DeletedContactRowRemover and
 * reloads the list, and any other status hides the loader and toasts the error.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import androidx.camera.camera2.internal.DeletedContactRowRemover
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.uikit.utils.showToast

class ManageContactDetailsStateHandler(
    private val fragment: ManageContactDetailsFragment
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        val binding = fragment.binding
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // data is expected as a Pair whose first item is a BaseResponse; its message is
                // toasted, and null data or a null response gives a null message.
                fragment.context?.let { context ->
                    showToast(
                        R.color.sushi_merchant_grey_800,
                        context,
                        ((resource.data as Pair<*, *>?)?.first as BaseResponse?)
                            ?.message
                    )
                }
                binding?.loadingLayout?.visibility = View.GONE
                // Posted to the view's queue rather than run now; nothing is posted when the
                // fragment has no view.
                fragment.view?.post(DeletedContactRowRemover(29, resource, fragment))
                fragment.viewModel?.loadContactDetails()
            }
            Resource.Status.LOADING -> binding?.loadingLayout?.visibility = View.VISIBLE
            else -> {
                binding?.loadingLayout?.visibility = View.GONE
                fragment.context?.let { context ->
                    showToast(R.color.sushi_merchant_grey_800, context, resource.message)
                }
            }
        }
    }
}
