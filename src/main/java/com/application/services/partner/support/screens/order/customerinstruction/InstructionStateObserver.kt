/*
 * Mirrors the progress of one instruction submission on screen. While the resource is loading, the
 * progress bar replaces the instruction container. On success it hides the action buttons and has
 * the fragment relabel the instruction with the choice made. On error it shows a toast.
 */
package com.application.services.partner.support.screens.order.customerinstruction

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.SupportCustomerInstructionsBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast

class InstructionStateObserver(
    private val binding: SupportCustomerInstructionsBinding,
    private val fragment: SupportCustomerInstructionsFragment,
    private val accepted: Boolean,
) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        resource.run {
            // These two views are toggled as opposites, so every status other than LOADING brings
            // the container back, even ones the when below ignores.
            binding.customerInstructionContainer.isVisible = status != Resource.Status.LOADING
            binding.customerInstructionProgressBar.isVisible = status == Resource.Status.LOADING
            when (status) {
                Resource.Status.SUCCESS -> {
                    binding.customerInstructionActionContainer.isVisible = false
                    // The label comes from the constructor flag, not from the response, so it
                    // shows what the user tapped once the request succeeds.
                    fragment.showInstructionState(
                        if (accepted) "ACCEPTED" else "REJECTED"
                    )
                }
                Resource.Status.ERROR -> {
                    // A detached fragment has no context, so the error is dropped silently;
                    // message is the Resource's own field, falling back to a generic string.
                    fragment.context?.let {
                        showToast(
                            toastColor = R.color.sushi_merchant_grey_800,
                            context = it,
                            message = (
                                    message
                                        ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                                    )
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}
