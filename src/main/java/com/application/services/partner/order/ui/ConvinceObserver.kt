/*
 * Routes LiveData updates for several order screens through one Observer class, with each update
 * going to a fragment, bottom sheet or view holder. The constructor's target and integer type pick
 * a branch in onChanged, and that branch casts target and value to the classes it expects before
 * updating their views. Most branches read a Resource status: LOADING toggles a loader, ERROR
 * shows a toast or an error view, and SUCCESS binds the payload. Dialogs carried in a payload are
 * shown only while isConsumed is false and are marked consumed first, so a value delivered again
 * does not show the dialog again. The caller must pair each type with the matching target, or the
 * first cast throws ClassCastException.
 */
package com.application.services.partner.order.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.FragmentAndLayoutHelpers.openFragmentWithDefaults
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.setMarkdownText
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.order.databinding.OrderItemsBinding
import com.application.services.partner.order.models.OrderCompensationOptionsResponse
import com.application.services.partner.order.models.OrderRejectionInfo
import com.application.services.partner.order.models.TaxInvoiceResponse
import com.application.services.partner.order.ui.fragments.DelayedOrderListBottomSheet
import com.application.services.partner.order.ui.fragments.RefundLayoutConfigInitializer as OptionLayoutConfigurator
import com.application.services.partner.order.ui.fragments.OrderRefundBottomSheet
import com.application.services.partner.order.ui.fragments.LayoutSpacingConfig
import com.application.services.partner.order.ui.fragments.PosPlaceHolderOrderFragment
import com.application.services.partner.order.ui.fragments.RefundAmountChangeHandler
import com.application.services.partner.order.ui.fragments.RefundAmountValidator
import com.application.services.partner.order.ui.fragments.RefundCancelClickHandler
import com.application.services.partner.order.ui.fragments.RefundNoRefundTapHandler
import com.application.services.partner.order.ui.fragments.RefundOptionSelector
import com.application.services.partner.order.ui.fragments.RefundSubmitAction
import com.application.services.partner.order.ui.fragments.RejectBottomSheetFragment
import com.application.services.partner.order.ui.fragments.ReviewTextChangeHandler
import com.application.services.partner.order.ui.fragments.SaveRejectionFragment
import com.application.services.partner.order.ui.fragments.SoftInputListener
import com.application.services.partner.order.ui.fragments.SpacingLayoutConfigurator
import com.application.services.partner.order.ui.fragments.customerdelight.DelightSelectionFragment
import com.application.services.partner.order.ui.fragments.customerdelight.MiniBaseSpacingConfig
import com.application.services.partner.order.ui.fragments.customerdelight.BaseMiniSpacingConfig
import com.application.services.partner.order.ui.fragments.customerdelight.TabSelectionHandler
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder4
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.SoftInputHelper
import com.application.services.uikit.snippet.GridContainerData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.setTextWithReadMore
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.showShortToast
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.highlightFirst
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.iconFontGlyph
import androidx.lifecycle.lifecycleScope
import com.zomato.ui.lib.utils.AnimationHelper
import kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData
import kotlinx.coroutines.launch
import java.util.TreeSet

/**
 * Holds no state beyond target and type. Each type value from 0 to 7 expects one target class and
 * one value shape. Any other type value falls to the final branch, which treats target as an
 * OrderItemViewHolder4.
 */
class ConvinceObserver(val target: Any, val type: Int) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread for every new value. A return statement only ends the
     * handling of that one value; the observer stays registered.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            // Drives ComplaintDetailFragment from a nullable feedback resource. The overlay
            // visibility is assigned before the null check, so a null value still hides the
            // loader.
            7 -> {
                val fragment = target as ComplaintDetailFragment
                val resource = value as Resource<FeedbackResponse?>?
                fragment.binding?.loadingOverlay?.visibility =
                    if (resource?.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE

                // A null resource stops here after the overlay is hidden, so no toast, dialog or
                // order update happens.
                if (resource == null) return

                // ERROR — show toast with API message and restore buttons
                if (resource.status == Resource.Status2.ERROR)
                {
                    // A null or blank message gives no toast, but restoreButtons still runs on
                    // every ERROR.
                    resource.message?.takeIf { !it.isBlank() }?.let {
                        fragment.requireActivity().showShortToast(it)
                    }
                    fragment.restoreButtons()
                }

                // SUCCESS
                if (resource.status == Resource.Status2.SUCCESS)
                {
                    // API success message toast
                    val response = resource.data
                    // This toast is independent of the sheet-or-dialog choice below. A message of
                    // only spaces counts as blank and is skipped.
                    response?.message
                        ?.takeIf { !it.isBlank() }
                        ?.let { fragment.requireActivity().showShortToast(it) }

                    if (response != null)
                    {
                        // takeIf turns an empty list into null, so an empty actionableList takes
                        // the dialog path, just like a missing one. For example, actionableList =
                        // [] gives refundTexts = null and goes to the else branch.
                        val refundTexts = response.actionableList?.takeIf { it.isNotEmpty() }
                        if (refundTexts != null)
                        {
                            // On this path the dialog goes to showFeedbackSheet together with the
                            // texts and a string from the feature module's resources; the
                            // isConsumed check below is not applied here.
                            fragment.showFeedbackSheet(
                                response.dialog,
                                refundTexts,
                                AppContextHolder.mContext.resources.getString(
                                    com.application.services.partner.zmfeatureorder.R.string.refund_given
                                )
                            )
                        }
                        else
                        {
                            val dialogData = response.dialog
                            // the dialog is shown only once per response
                            if (dialogData != null && !dialogData.isConsumed)
                            {
                                // The dialog is marked consumed before it is shown, so if LiveData
                                // hands the same response to a re-registered observer, isConsumed
                                // is already true and the dialog is skipped.
                                dialogData.markConsumed()
                                dialogData.showDialog(fragment.requireContext(), fragment)
                                // Fires only when the dialog was actually shown. The array is
                                // positional: screen name, order resId, order id, dialog title and
                                // customer issue id; any of these may be null because the array
                                // holds String?.
                                AnalyticsEvent(
                                    "ci_image_thumbs",
                                    arrayOf<String?>(
                                        "complaint_details_screen",
                                        response.order?.resId,
                                        response.order?.id,
                                        dialogData.title,
                                        response.order?.serviceRecovery?.customerIssue?.id
                                    )
                                ).send()
                            }
                        }
                    }

                    // The lazy's value is read on each call. If it is null, the selectedOrder push
                    // and the issue-count fetch are both skipped without error.
                    val viewModelLazy = fragment.sharedViewModelLazy
                    val order = response?.order
                    if (order != null)
                    {
                        // The order is applied to the fragment and also set on the shared
                        // selectedOrder, so other observers of that LiveData receive it. setValue
                        // is valid here because onChanged runs on the main thread.
                        fragment.updateOrder(order)
                        viewModelLazy.value?.selectedOrder?.setValue(order)
                    }
                    else
                    {
                        // Runs both when data is null and when a response arrives without an
                        // order.
                        fragment.onOrderUnavailable()
                    }

                    // The open issue count is refetched on every SUCCESS, whether or not an order
                    // came back.
                    viewModelLazy.value?.fetchOpenIssueCount()
                }
            }


      // Handles a tax invoice resource for an OrderCardInteraction host. LOADING and any other
      // status do nothing in this branch.
      0 -> {
                        val listener = target as OrderCardInteraction
                        // The value must be non-null here, because casting null to a non-nullable
                        // type throws.
                        val resource = value as Resource<TaxInvoiceResponse?>

                        if (resource.status == Resource.Status2.SUCCESS) {
                            // If htmlData is null on success, nothing opens and no message is
                            // shown.
                            resource.data?.htmlData?.let {
                                val fragment = WebViewSupportFragment()
                                val bundle = Bundle()
                                // The HTML is passed in the arguments Bundle under the key
                                // html_data, so the receiving fragment must read that same key.
                                bundle.putString("html_data", it)
                                fragment.arguments = bundle
                                openFragmentWithDefaults(listener, fragment)
                            }
                        } else if (resource.status == Resource.Status2.ERROR) {
                            // The toast uses the host's context, so it does not depend on a
                            // fragment being attached.
                            listener.getHostContext().showShortToast(resource.message)
                        }
                    }

                // Passes a sorted set to DelayedOrderListBottomSheet. A TreeSet iterates in its
                // comparator's order, so loadAlerts receives the entries already ordered.
                1  -> {
                        val el = target as DelayedOrderListBottomSheet
                        val data = value as TreeSet<*>?
                        el.lifecycleScope.launch {
                            el.loadAlerts(data as TreeSet<Pair<OrderItem, Int>>)
                        }
                    }

                 // Builds the refund options sheet of OrderRefundBottomSheet from a compensation
                 // options resource, which must be non-null.
                 2-> {
                    val el = target as OrderRefundBottomSheet
                    val res = value as Resource<OrderCompensationOptionsResponse?>

                    // The loader shows only while the status is LOADING, so SUCCESS and ERROR both
                    // hide it.
                    el.binding?.refundLoader?.visibility =
                        if (res.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE

                    when (res.status) {
                        Resource.Status2.SUCCESS -> {
                            val response = res.data
                            // A SUCCESS with null data is handled like an error: the else branch
                            // at the end shows a toast with res.message.
                            if (response != null) {
                                /**populating the header**/
                                el.headerBinding?.titleText?.text = response.title

                                // The listener is attached with viewLifecycleOwner, so it is bound
                                // to the sheet's view lifecycle rather than the fragment's.
                                SoftInputHelper.attachSoftInputListener(
                                    el.requireActivity(),
                                    el.viewLifecycleOwner,
                                    SoftInputListener(el)
                                )
                                // If the binding is null, for example after the view is gone, all
                                // the view setup in this block is skipped. The grid submission
                                // below still runs.
                                el.binding?.let { binding ->
                                    /** hides the progress bar and displays the data**/
                                    binding.grpProgressbar.visibility = View.GONE
                                    binding.nestedScrollView.visibility = View.VISIBLE
                                    binding.footnoteText.text = response.sourceTitle
                                    binding.errorText.text = response.promoTitle

                                    // A null currencyText becomes an empty prefix, so no stale
                                    // prefix stays on the field.
                                    binding.inputField.prefixText = response.currencyText ?: ""

                                    val customRefund = response.customRefundOption
                                    // The custom-amount group appears only when customRefundOption
                                    // exists, and its placeholder supplies the input hint.
                                    if (customRefund != null) {
                                        binding.refundSourceCustomGrp.visibility = View.VISIBLE
                                        binding.tvCustomAmount.setTextOrHide(response.customTitle)
                                        binding.inputField.hint = customRefund.placeholderText
                                    } else {
                                        binding.refundSourceCustomGrp.visibility = View.GONE
                                    }

                                    /**update CTAs**/
                                    val submitCta = response.primaryButton
                                    // When primaryButton exists it sets the whole button,
                                    // including the spacing config. Otherwise only the text of
                                    // positiveButtonData is applied.
                                    if (submitCta != null) {
                                        binding.btnConfirm.bindButton(submitCta.toButtonData().apply {
                                            layoutConfigData = buildLayoutConfigData(SpacingLayoutConfigurator.INSTANCE)
                                        })
                                    } else {
                                        binding.btnConfirm.setTextOrHide(response.positiveButtonData?.text)
                                    }

                                    binding.btnNoRefund.setTextOrHide(response.negativeButtonData?.text)
                                    // Both click handlers are attached whichever CTA path ran
                                    // above, so the confirm button always gets RefundSubmitAction.
                                    binding.btnConfirm.setDebouncedClick(RefundSubmitAction(binding, el))
                                    binding.btnNoRefund.setDebouncedClick(RefundNoRefundTapHandler(el))

                                    binding.tvNote.setMarkdownText(response.noteText?.message)
                                    binding.tvCompensationNote.setMarkdownText(response.compensationNote?.message)

                                    val reviewInput = response.reviewOption
                                    if (reviewInput != null) {
                                        binding.searchEditText.hint = reviewInput.placeholderText
                                        binding.reviewTextGroup.visibility = View.VISIBLE
                                        // Parsing runs in the view lifecycle scope, so the title
                                        // may appear after the rest of the sheet is bound.
                                        el.viewLifecycleOwner.lifecycleScope.launch {
                                            binding.reviewTextTitle.text = el.viewModel.markdownParser.parse(reviewInput.title)
                                        }
                                    }

                                    binding.tvCancelRefund.setDebouncedClick(RefundCancelClickHandler(binding, el))

                                    // For example, with hasRefundOptions true, hasSelectedOption
                                    // false and showNoRefund true, both separators show. With
                                    // hasRefundOptions false, hasSelectedOption false and
                                    // showNoRefund true, separator one fails its first term and
                                    // separator two fails its second, so both are hidden.
                                    binding.separatorOneGrp.visibility =
                                        if (el.viewModel.hasRefundOptions && (el.viewModel.hasSelectedOption || el.viewModel.showNoRefund)) View.VISIBLE else View.GONE
                                    binding.separatorTwoGrp.visibility =
                                        if (el.viewModel.showNoRefund && (el.viewModel.hasRefundOptions || el.viewModel.hasSelectedOption)) View.VISIBLE else View.GONE
                                    // This assignment replaces the visibility set by setTextOrHide
                                    // above. Null arguments or a missing show_no_refund key both
                                    // count as true, so only an explicit false hides the button
                                    // when negative text exists.
                                    binding.btnNoRefund.visibility =
                                        if (response.negativeButtonData?.text != null &&
                                            el.arguments?.getBoolean("show_no_refund", true) != false
                                        ) {
                                            View.VISIBLE
                                        } else {
                                            View.GONE
                                        }
                                }

                                // The view model's filteredOptions win when they are non-empty.
                                // For example, if filteredOptions is empty and compensationOptions
                                // is null, the list is empty and the grid has no rows.
                                val refundOptions = el.viewModel.filteredOptions
                                    .ifEmpty { response.compensationOptions.orEmpty() }

                                val items = ArrayList<TwoTextHorizontalData>()
                                // Each option becomes one row. The option is attached as tag
                                // to both texts so either text reports the same selection.
                                for (option in refundOptions) {
                                    // The title text uses size 500 and weight 500 with the
                                    // OptionLayoutConfigurator layout. The subtitle below uses
                                    // size 300, weight 400 and the secondary text color.
                                    val infoTextData = TextData(
                                        ListUtils2.formatText(option.title),
                                        AppContextHolder.getDimen(R.dimen.sushi_textsize_500),
                                        fontWeight = 500,
                                        layoutConfigData = buildLayoutConfigData(OptionLayoutConfigurator(el)),
                                        tag = option
                                    )
                                    val rightTextData = TextData(
                                        ListUtils2.formatText(option.subtitle),
                                        AppContextHolder.getDimen(R.dimen.sushi_textsize_300),
                                        AppContextHolder.getColor(R.color.textColorSecondary),
                                        fontWeight = 400,
                                        tag = option
                                    )
                                    // The option is also passed as the row's own data, and its id
                                    // is turned into the row's string id.
                                    val item = TwoTextHorizontalData(
                                        infoTextData,
                                        rightTextData,
                                        option,
                                        id = option.id.toString()
                                    )
                                    // Each row gets a tertiary-colored background with pico
                                    // vertical padding; the container below gets femto padding and
                                    // no color.
                                    item.layoutConfigData = buildLayoutConfigData(LayoutSpacingConfig.instance)
                                    item.bgConfig = BgConfigData(
                                        AppContextHolder.getColor(R.color.colorTertiary),
                                        verticalPadding = R.dimen.sushi_spacing_pico
                                    )
                                    items.add(item)
                                }
                                // All rows go into a single GridContainerData tagged with the
                                // sheet's screenType, so the adapter always receives a list with
                                // exactly one element.
                                val gridContainerData = GridContainerData(el.screenType, items)
                                gridContainerData.bgConfig = BgConfigData(
                                    verticalPadding = R.dimen.sushi_spacing_femto
                                )
                                // Submit the combined list to the adapter
                                el.adapterLazy.value.submitList(listOf(gridContainerData))
                                // The bottom group follows hasRefundOptions only, not whether the
                                // list built above has rows.
                                el.binding?.bottomGroup?.visibility =
                                    if (el.viewModel.hasRefundOptions) View.VISIBLE else View.GONE

                                // Only the first compensation option's displayData feeds the
                                // label. With an empty list, getOrNull(0) gives null and the label
                                // is left untouched.
                                val selectedOption = response.compensationOptions.orEmpty()
                                el.binding?.labelText?.let { textView ->
                                    selectedOption.getOrNull(0)?.displayData?.let { message ->
                                        val iconCode = message.icon
                                        // A null icon code produces an empty glyph string instead
                                        // of skipping the call.
                                        textView.setTextWithReadMore(
                                            if (iconCode != null) iconFontGlyph(iconCode) else "",
                                            AppContextHolder.getColor(R.color.textColorPrimary),
                                            AppContextHolder.getDimen(R.dimen.sushi_textsize_600)
                                        )
                                        textView.compoundDrawablePadding =
                                            AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_base)
                                        textView.setCompoundDrawableColor(
                                            AppContextHolder.getColor(R.color.sushi_green_500)
                                        )
                                        val text = message.message
                                        // highlightFirst receives the message, its highlight text
                                        // and null as the third argument. A null message sets the
                                        // label text to null.
                                        textView.text = if (text != null) highlightFirst(text, message.highlightText, null) else null
                                        textView.applyPaddingConfig(LayoutConfigData().apply {
                                            paddingStart = R.dimen.sushi_spacing_extra
                                            paddingEnd = R.dimen.sushi_spacing_extra
                                        })
                                    }
                                }
                                // The state group follows showNoRefund.
                                el.binding?.stateGroup?.visibility =
                                    if (el.viewModel.showNoRefund) View.VISIBLE else View.GONE
                                // This runs after all the earlier visibility rules, so on the
                                // reviews screen it overrides them and hides both separators and
                                // the custom-amount group whatever the view model flags say.
                                if (el.screenType == "screen_type_reviews") {
                                    el.binding?.separatorOneGrp?.visibility = View.GONE
                                    el.binding?.separatorTwoGrp?.visibility = View.GONE
                                    el.binding?.refundSourceCustomGrp?.visibility = View.GONE
                                }
                                el.binding?.labelText?.setDebouncedClick(
                                    RefundOptionSelector(
                                        el
                                    )
                                )
                                // Text listeners for the amount field and the review field are
                                // added on every non-null SUCCESS, after the views are populated.
                                el.binding?.inputField?.editText?.addTextChangeListener(
                                    RefundAmountChangeHandler(
                                        el
                                    )
                                )
                                el.binding?.searchEditText?.addTextChangeListener(
                                    ReviewTextChangeHandler(
                                        el
                                    )
                                )
                            } else {
                                // A null context, for example when the sheet is detached, skips
                                // the toast.
                                el.context?.let {
                                    ViewUtils.showToast(R.color.sushi_merchant_grey_800, it, res.message)
                                }
                            }
                        }

                        Resource.Status2.ERROR -> {
                            el.context?.let {
                                ViewUtils.showToast(R.color.sushi_merchant_grey_800, it, res.message)
                            }
                        }

                        else -> Unit
                    }


                }

                // Handles a non-null Boolean for PosPlaceHolderOrderFragment. The stub is shown
                // only when an app update is available and the value is true. When isAlreadyOpen
                // is true the visibility is left unchanged; a null isAlreadyOpen counts as not
                // open.
                3 -> {
                    val el = target as PosPlaceHolderOrderFragment
                    val isUpdateShown = value as Boolean
                    if (el.isAlreadyOpen != true)
                        el.binding?.stubView?.container?.visibility =
                            if (PartnerSettings.isAppUpdateAvailable() && isUpdateShown) View.VISIBLE else View.GONE
                    // This runs on every value. A missing tab_id key makes getInt return 0, and
                    // null arguments pass null.
                    el.orderViewModel?.getTabPosDetails(el.arguments?.getInt("tab_id"))
                }

                // Handles an action resource for RejectBottomSheetFragment, using rootLayout as
                // the loading indicator. A null res hides it and then matches no case.
                4 -> {
                    val fragment = target as RejectBottomSheetFragment
                    val res = value as Resource<OrderCardActionResult?>?
                    fragment.binding?.rootLayout?.visibility =
                        if (res?.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE
                    when (res?.status) {
                        Resource.Status2.ERROR -> {
                            // With no context the whole call returns; this is safe to do here
                            // because nothing else in this branch follows the toast.
                            val context = fragment.context ?: return
                            // A null message falls back to the generic something_went_wrong string
                            // read from the application context.
                            val message =
                                res?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            ViewUtils.showToast(
                                R.color.sushi_merchant_grey_800,
                                context,
                                message
                            )
                        }

                        Resource.Status2.SUCCESS -> {
                            // Rejection feedback info opens the feedback screen; without it,
                            // showMessage runs instead. A null interaction makes either call do
                            // nothing.
                            val saveFeedbackInfo = res?.data?.rejectionFeedbackInfo
                            if (saveFeedbackInfo != null)
                                fragment.interaction?.showRejectionFeedback(saveFeedbackInfo)
                            else
                                fragment.interaction?.showMessage()
                        }
                         else -> Unit
                    }
                }

                // Handles a non-null rejection info resource for SaveRejectionFragment. The
                // progress layout is visible only during LOADING.
                5 -> {
                    val el = target as SaveRejectionFragment
                    val data = value as Resource<OrderRejectionInfo?>

                    el.bottomSheetBinding?.progressLayout?.visibility =
                        if (data.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE

                    when (data.status) {

                        // The info is stored on the fragment before it is bound, so the fragment
                        // keeps it beyond this call. A SUCCESS with null data falls to run and
                        // shows data.message as a long toast.
                        Resource.Status2.SUCCESS -> data.data?.let {
                            el.convinceScreenInfo = it.convinceScreenInfo
                            el.bindConvinceScreen(it.convinceScreenInfo)
                        } ?: run {
                            el.context?.showLongToast(data.message)
                        }

                        Resource.Status2.ERROR -> el.context?.showLongToast(data.message)
                         else -> Unit
                    }
                }

                // Handles a list resource for DelightSelectionFragment. hasPendingChanges controls
                // the entry animation: the first SUCCESS sees false, animates and sets the flag,
                // and later successes skip the animation.
                6 -> {
                    val el = target as DelightSelectionFragment
                    val data = value as Resource<*>
                    when (data.status) {
                        Resource.Status2.SUCCESS -> {
                            if (!el.hasPendingChanges) {
                                AnimationHelper.applyLayoutAnimation(
                                    R.anim.layout_animation_slide_from_bottom,
                                    el.binding?.rvSnippets
                                )
                            }
                            el.hasPendingChanges = true
                            // The list is handed to the adapter without checking its element
                            // types.
                            el.snippetAdapter.submitList(data.data as List<Nothing>?)
                            el.binding?.primaryButton?.bindButton(
                                el.viewModel.delightCustomer?.primaryButton?.toButtonData()?.apply {
                                    layoutConfigData = buildLayoutConfigData(MiniBaseSpacingConfig)
                                })
                            el.binding?.secondaryButton?.bindButton(
                                el.viewModel.delightCustomer?.secondaryButton?.toButtonData()?.apply {
                                    layoutConfigData = buildLayoutConfigData(BaseMiniSpacingConfig)
                                })
                            el.binding?.toolBar?.title = el.viewModel.delightCustomer?.pageTitle
                            // On more_item_selection the button needs hasDelightItem. On
                            // item_selection it is enabled when there are no recommended items or
                            // when hasDelightItem is true; for example, an empty recommended list
                            // with hasDelightItem false still enables it. Any other tab, including
                            // null, disables it.
                            el.binding?.primaryButton?.isEnabled =
                                when (el.viewModel.selectedTab.value) {
                                    "more_item_selection" -> el.viewModel.hasDelightItem
                                    "item_selection" -> el.viewModel.delightCustomer?.recommendedItems?.items.isNullOrEmpty() || el.viewModel.hasDelightItem
                                    else -> false
                                }
                        }

                        Resource.Status2.ERROR -> {
                            // On ERROR the no-content view is updated with state 2 and a
                            // TabSelectionHandler as its listener.
                            el.binding?.noContentView?.updateContent(
                                2, pListener = TabSelectionHandler(el)
                            )
                        }

                        else -> Unit
                    }

                    // The loading overlay uses ListUtils2.isLoading rather than a status check.
                    // The no-content view is set after the when block, so it always matches the
                    // current status.
                    el.binding?.loadingOverlay?.visibility =
                        if (ListUtils2.isLoading(data)) View.VISIBLE else View.GONE
                    el.binding?.noContentView?.visibility =
                        if (data.status == Resource.Status2.ERROR) View.VISIBLE else View.GONE

                }

                else -> {
                    // This default branch covers every unlisted type and expects an order card
                    // view holder. The binding is safe-cast, so a holder whose binding is not
                    // OrderItemsBinding skips the progress toggle.
                    val holder = target as OrderItemViewHolder4
                    val resource = value as Resource<OrderCardActionResult?>?

                    // loading
                    (holder.binding as? OrderItemsBinding)?.rlProgress?.visibility =
                        if (resource?.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE
                    // After the progress view is hidden, a null resource ends the call.
                    if (resource == null) return
                    if (resource.status == Resource.Status2.ERROR) {
                        val msg = resource.message
                        if (!msg.isNullOrBlank()) {
                            holder.itemView.context.showShortToast(msg)
                        }
                    }
                    // Null data ends the call after the error toast. An ERROR that carries data
                    // still reaches the dialog handling below.
                    val orderActionResult = resource.data ?: return

                    val action = orderActionResult.action
                    // A refresh happens only on SUCCESS. A null isScheduled matches neither
                    // condition, because null == true and null == false are both false, so no
                    // refresh happens.
                    if (resource.status == Resource.Status2.SUCCESS) {
                        val orderData = holder.order

                        // Action 34 on a scheduled order and action 1 on an unscheduled order both
                        // trigger a refresh of that order.
                        val shouldRefreshFlagged =
                            orderData?.isScheduled == true && action == 34

                        val shouldRefreshUnflagged =
                            action == 1 && holder.order?.isScheduled == false

                        if (shouldRefreshFlagged || shouldRefreshUnflagged) {
                            // A null order, callback or ordersViewModel skips the refresh.
                            holder.order?.let { holder.callback?.ordersViewModel?.refreshOrder(it.id) }
                        }

                    }
                    // The dialog is handled for any status whose data is non-null, not only
                    // SUCCESS.
                    val dialogData = orderActionResult.dialogData
                    dialogData?.let {
                        if (!it.isConsumed) {
                            it.markConsumed()
                            // showDialog receives the holder's callback as its second argument and
                            // the value 3000L as its third.
                            it.showDialog(
                                holder.itemView.context,
                                holder.callback,
                                3000L
                            )
                            // The pop-up event is sent only when the dialog is shown. Its fields
                            // are the dialog title, order resId, order id and the partner id from
                            // PartnerSettings.
                            AnalyticsEvent(
                                "new_order_screen_pop_up",
                                arrayOf<String?>(
                                    it.title,
                                    holder.order?.resId,
                                    holder.order?.id,
                                    PartnerSettings.getPartnerId()
                                )
                            )
                                .send()
                        }
                    }
                }
            }
        }
}
