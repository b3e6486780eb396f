/*
 * Handles LiveData emissions for several order screens through one observer class, where the
 * constructor's caseId picks which fragment type and value type the emission is cast to. Cases 0
 * and 3 take an order card action Resource: they toggle the loader, then on success show a
 * feedback screen or the default message through the presenter, and on error show a toast. Case 1
 * opens a compensation policy bottom sheet on success, or shows a toast on error. Case 2 applies a
 * chosen (title, id) refund option to the view model, the grid snippet and the confirm button. Any
 * other caseId reloads past orders.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.models.BaseOptionItem
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.snippet.GridContainerData
import com.application.services.uikit.snippet.SnippetBackground
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast

/**
 * The fragment and caseId must be paired by the caller: each branch casts fragment without
 * checking, so a mismatch throws ClassCastException on the first emission.
 */
class FragmentLiveDataObserver2(
    val fragment: Fragment,
    // Selects which fragment's handling applies to the observed value
    val caseId: Int
) : Observer<Any?> {
    /**
     * The value is typed Any? and each branch casts it to the type its case expects, so emissions
     * of the wrong type throw rather than being ignored.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                with(fragment as OOSCallCustomerFragment) {
                    // This cast is nullable, so a null emission hides the loader and then falls
                    // into the else branch below.
                    val resource = value as Resource<*>?
                    binding?.loader?.visibility = if (resource?.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE

                    when (resource?.status) {
                        Resource.Status2.SUCCESS -> {
                            // An action of 1 takes the accepted path; every other action,
                            // including a null result, takes the rejection path.
                            val result = resource.data as OrderCardActionResult?

                            if (result?.action == 1) {
                                // Show the feedback screen from screenData, otherwise the default message
                                val feedbackInfo = screenData?.rejectionFeedbackInfo
                                // This mutates the feedback info held in screenData in place, so
                                // the replaced title persists for later emissions; a null title
                                // stays null.
                                feedbackInfo?.title = feedbackInfo?.title?.copyWithMessage(
                                    AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeatureorder.R.string.order_accepted)
                                )

                                feedbackInfo?.let {
                                    presenter?.showRejectionFeedback(it)
                                    // Returning from onChanged skips the fallback message, so
                                    // exactly one of the feedback screen or showMessage is shown.
                                    return
                                }

                                // Fallback if there is no feedback screen
                                presenter?.showMessage()
                            } else {
                                // Show the rejection feedback returned with the result, if any
                                (resource.data as OrderCardActionResult?)?.rejectionFeedbackInfo?.let {
                                    presenter?.showRejectionFeedback(it)
                                    // This return likewise prevents showMessage from also running.
                                    return
                                }

                                // Default message
                                presenter?.showMessage()
                            }
                        }

                        Resource.Status2.ERROR -> {
                            // The toast is shown only while the fragment has a context; the
                            // message falls back to the generic string when the Resource carries
                            // none.
                            context?.let {
                                showToast(
                                    R.color.sushi_merchant_grey_800,
                                    it,
                                    message = resource.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                                )
                            }
                        }

                        else -> Unit
                    }
                }
            }
            1 -> {
                with(fragment as OrderDetailFragment) {
                    // This is a non-nullable cast, so this case needs a non-null emission.
                    val resource = value as Resource<*>

                    // LOADING emissions are ignored here, because this case has no loader to
                    // toggle.
                    if (resource.status == Resource.Status2.SUCCESS) {
                        val response = resource.data as PolicyDetailsResponse?
                        val bottomSheet = CompensationPolicyBottomSheet()

                        bottomSheet.arguments = Bundle().apply {
                            putParcelable("arg_policy_response", response)
                        }

                        // Using childFragmentManager ties the sheet to this fragment, and each
                        // SUCCESS emission shows a new sheet.
                        bottomSheet.show(childFragmentManager, CompensationPolicyBottomSheet.TAG)
                    } else if (resource.status == Resource.Status2.ERROR) {
                        context?.let { ctx ->
                            showShortToast(ctx, resource.message)
                        }
                    }
                }
            }
            2 -> {
                with(fragment as OrderRefundBottomSheet) {
                    // A null pair skips the whole case, including the confirm button update.
                    val selectedPair = value as Pair<String?, Int?>?

                    selectedPair?.let { (optionTitle, id) ->
                        // Update primary options
                        viewModel.refundItems.forEach {
                            // An item is selected only when both id and subtitle match, so options
                            // sharing an id stay distinct. For example, ("Full", 3) selects only
                            // the item with id 3 and subtitle "Full", and clears every other item.
                            it.selected = it.id == id && optionTitle == it.subtitle
                        }

                        // Update selected option
                        viewModel.selectedOption?.let {
                            // The current selected option gets the same flag, so it reads as
                            // unselected when the new choice differs from it.
                            it.selected = it.id == id && optionTitle == it.subtitle
                        }

                        // Update promo options
                        viewModel.promoItems.forEach {
                            // The same rule is applied to promo items, so at most the matching
                            // entries across both lists end up selected.
                            it.selected = it.id == id && optionTitle == it.subtitle
                        }

                        // Update Grid Snippet

                        // Get current list from the adapter
                        val currentSnippets = adapterLazy.value.currentList.toMutableList()

                        // Find the GridContainerData in the list
                        val gridSnippet = currentSnippets.firstOrNull() as? GridContainerData

                        // Only the first adapter entry is checked; if it is not a
                        // GridContainerData, no snippet is rebuilt and the input field is not
                        // reset.
                        gridSnippet?.let { gridData ->
                            val updatedItems = gridData.listItems?.toMutableList()
                            updatedItems?.apply {
                                for (i in indices) {
                                    // Items that are not TwoTextHorizontalData are left unchanged
                                    // in the copied list.
                                    val item = get(i) as? TwoTextHorizontalData ?: continue
                                    val dataItem = item.extraData as? BaseOptionItem
                                    // Uses the same id-and-subtitle match as the view model loops,
                                    // so the grid and the view model agree on which option is
                                    // selected.
                                    val isSelected = (dataItem?.subtitle == optionTitle && id == dataItem?.id)
                                    // The background is picked from the option's subtitle and
                                    // whether it is selected.
                                    val bgData = OrderRefundBottomSheet.getBgConfig(dataItem?.subtitle, isSelected)

                                    // This also updates the shared option object that is held as
                                    // the item's extraData.
                                    dataItem?.selected = isSelected

                                    set(i, item.copy(bgConfigHolder = SnippetBackground.Background(bgData, item.backgroundId)).apply {
                                        // The copy's configHolder receives the same bgData, so
                                        // both background fields match.
                                        configHolder.bgConfigData = bgData
                                    })
                                }
                            }
                            // A new container instance is built rather than mutating the old one,
                            // so submitList sees a different object at position 0.
                            val updatedGridData = GridContainerData(
                                id = gridData.id,
                                listItems = updatedItems,
                                extraData = gridData.extraData,
                                layoutConfigData = gridData.layoutConfigData,
                                bgConfigData = gridData.bgConfigData
                            )

                            // Replace the updated grid data in the list
                            currentSnippets[0] = updatedGridData

                            // Submit the updated list to the adapter
                            adapterLazy.value.submitList(currentSnippets)

                            // Hide keyboard and reset input field if the selection changed
                            val selectedOption = viewModel.selectedOption
                            // Compares the new choice with the view model's selectedOption, whose
                            // id and subtitle were not changed above. The input is reset only when
                            // the choice moves to a different option, and never when
                            // selectedOption is null.
                            if (selectedOption != null && (optionTitle != selectedOption.subtitle || id != selectedOption.id)) {
                                AppUtils2.hideKeyboard(requireActivity(), binding?.rootView)
                                binding?.inputField?.apply {
                                    // An empty string is passed as the error so the field shows no
                                    // error text after the reset.
                                    setError("")
                                    clearFocus()
                                    editText.setText("")
                                }
                            }
                        }

                        // The label is styled with the "PROMO" background, selected only when the
                        // first promo item matches the chosen pair.
                        binding?.labelText?.let { textView ->
                            viewModel.promoItems.getOrNull(0)?.let { selectedItem ->
                                textView.applyBackgroundConfig(
                                    OrderRefundBottomSheet.getBgConfig("PROMO", optionTitle == selectedItem.subtitle && id == selectedItem.id)
                                )
                            }
                        }

                        // The argument is false only for id -1. For example, id null gives true,
                        // id 5 gives true and id -1 gives false.
                        updateConfirmButton(id == null || id != -1)
                    }
                }
            }
            3 -> {
                with(fragment as OrderReplacementInputFragment) {
                    // This case mirrors case 0: a nullable cast, with the loader shown only while
                    // LOADING.
                    val resource = value as Resource<*>?
                    binding?.loader?.visibility = if (resource?.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE

                    when (resource?.status) {
                        Resource.Status2.SUCCESS -> {
                            val result = resource.data as OrderCardActionResult?

                            if (result?.action == 1) {
                                // Show orderSavedScreen from the rejection info, otherwise the default message
                                presenter?.orderRejectionInfo?.IOOSConfig?.orderSavedScreen?.let {
                                    // The title of orderSavedScreen is replaced in place inside
                                    // the presenter's rejection info, so the change persists on
                                    // that object.
                                    it.title = it.title?.copyWithMessage(
                                        AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeatureorder.R.string.order_accepted)
                                    )
                                    presenter?.showRejectionFeedback(it)
                                    // The return skips the fallback showMessage.
                                    return
                                }

                                // Fallback if orderSavedScreen is null
                                presenter?.showMessage()
                            } else {
                                // Show the rejection feedback returned with the result, if any
                                (resource.data as OrderCardActionResult?)?.rejectionFeedbackInfo?.let { rejectionInfo ->
                                    presenter?.showRejectionFeedback(rejectionInfo)
                                    // The same early return applies when rejection feedback is
                                    // present.
                                    return
                                }

                                // Default message if no rejectionFeedbackInfo is found
                                presenter?.showMessage()
                            }
                        }

                        Resource.Status2.ERROR -> {
                            // The toast needs an attached context and uses the generic message
                            // when the Resource has none.
                            context?.let {
                                showToast(
                                    R.color.sushi_merchant_grey_800,
                                    it,
                                    message = resource.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                                )
                            }
                        }

                        else -> Unit
                    }
                }
            }
            else -> {
                // Every caseId other than 0 to 3 lands here.
                with(fragment as PastOrdersFragment){
                    // The cast only asserts the emission's type; the OrderItem itself is not used,
                    // and a null or other value throws.
                    value as OrderItem
                    // Emissions that arrive while the fragment is below RESUMED are dropped, not
                    // queued.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        viewModel?.apply {
                            displayMode = LoadState.NORMAL
                            // requireContext does not throw here, because a resumed fragment is
                            // attached.
                            getPastOrders(requireContext())
                        }
                    }
                }
            }
        }
    }
}
