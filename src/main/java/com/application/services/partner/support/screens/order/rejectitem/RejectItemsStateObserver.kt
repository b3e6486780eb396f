package com.application.services.partner.support.screens.order.rejectitem

import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.Status.ERROR
import com.application.services.partner.data.Resource.Status.LOADING
import com.application.services.partner.data.Resource.Status.SUCCESS
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.support.databinding.FragmentFssaiDetailsBinding
import com.application.services.partner.support.databinding.TicketFeedbackBinding2
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.support.ui.fragments.FSSAIDetailsFragment
import com.application.services.partner.support.ui.fragments.FssaiDetailsSubmitHandler
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast

// Type 0 observes the reject-items request (frgBinding is the sheet's binding),
// any other type observes the FSSAI screen state (frgBinding is the button text).
internal class RejectItemsStateObserver(
    private val fragment: Fragment?,
    private val frgBinding: Any?,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null resource is allowed. It counts as not loading, so the container stays
                // visible.
                val resource = value as Resource<*>?
                val binding = (frgBinding as TicketFeedbackBinding2)
                val fragment = (fragment as RejectItemsBottomSheet)

                val isLoading = resource?.status == LOADING
                // The container and the progress bar are inverses of each other; both use
                // isInvisible, so the sheet keeps its height.
                binding.contentContainer.isInvisible = isLoading
                binding.loader.isInvisible = !isLoading

                when (resource?.status) {
                    SUCCESS -> {
                        (resource?.data as OrderCardActionResult?)?.run {
                            // The dialog is tied only to the context. The positive button
                            // forwards to the parent listener.
                            dialogData?.showDialog(
                                context = fragment.requireContext(),
                                onPositiveButtonClick = { _, _ ->
                                    fragment.parentListener?.onPositiveClick()
                                }
                            )
                        }
                    }
                    // Falls back to the generic error string when the resource carries no message.
                    ERROR -> {
                        fragment.context?.let { context ->
                            showToast(
                                R.color.sushi_merchant_grey_800,
                                context,
                                resource?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            )
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Null hides the state view; 3 shows state 3 with an empty message and no action;
                // any other state gets a submit action.
                val result = value as Int?
                (fragment as FSSAIDetailsFragment).run {
                    when (result) {
                        null -> {
                            binding?.noContentView?.visibility = View.GONE
                        }
                        3 -> {
                            binding?.noContentView?.updateContent(
                                stateType = 3,
                                errorMessage = ""
                            )
                        }
                        else -> {
                            // frgBinding is taken as the button label here; a null value becomes
                            // an empty label.
                            binding?.noContentView?.updateContent(
                                stateType = result,
                                action = FssaiDetailsSubmitHandler(
                                    fragment = this,
                                    label = (frgBinding as String?).orEmpty()
                                )
                            )
                            // The empty view is hidden only in this branch. Null and state 3 leave
                            // it as it was.
                            binding?.emptyView?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}

/** The FSSAI details screen's no-content view (layout fragment_fssai_details), looked up by id: the built binding has no field for it. */
private val FragmentFssaiDetailsBinding.noContentView: NoContentView?
    get() = root.findViewById(R.id.noContentView)

/** The FSSAI details screen's empty-state view, looked up by id. */
private val FragmentFssaiDetailsBinding.emptyView: View?
    get() = root.findViewById(R.id.emptyView)

/**
 * Shows state [stateType] with [errorMessage] as its title; the view's action button runs [action]
 * with the state (NoContentView.updateContent under the names this observer passes).
 */
private fun NoContentView.updateContent(stateType: Int?, errorMessage: String? = null, action: ((Int) -> Unit?)? = null) =
    with(NoContentView) {
        this@updateContent.updateContent(
            viewType = stateType,
            title = errorMessage,
            retry = action?.let { handler -> { type: Int -> handler(type); Unit } },
        )
    }
