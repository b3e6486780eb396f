/*
 * One Observer<Any?> serves seven screens. The constructor pairs a host Fragment with an integer
 * branch, and onChanged uses that branch to decide how to cast both the fragment and the emitted
 * value before updating the views. Branches 0 to 6 each expect one fragment type and payload,
 * mostly a Resource carrying a status, data and a message; any other branch number falls through
 * to ReasonSelectionBottomSheet. Most branches read the status first to toggle loading views, then
 * render data on SUCCESS and show a toast or an error state on ERROR. The branch number must match
 * the fragment's type when the observer is built, or the first emission fails with
 * ClassCastException.
 */
package com.application.services.partner.order.ui.fragments

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.OrderTimelineResponse
import com.application.services.partner.data.model.order.buildDefaultHighlightedMessage
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment.RefreshListener
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintsTipsFragment
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.order.ui.fragments.customerissues.ReasonSelectionBottomSheet
import com.application.services.partner.order.viewmodels.OrderTimelineVM
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.snippet.StepItemRVData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.appContext
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getDimen
import com.application.services.uikit.utils.AppContextHolder.getDimensionPixelSize
import com.application.services.uikit.utils.AppContextHolder.getString
import com.application.services.uikit.utils.AppContextHolder.getStringFormatted
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showShortToast
import java.util.ArrayList

/**
 * The casts to generic Resource types only check the Resource class at runtime, not its type
 * argument, so a payload of the wrong type fails later, where its data is read, rather than at the
 * cast.
 */
@Suppress("UNCHECKED_CAST")
class FragmentStateObserver(
    @JvmField val fragment: Fragment,
    @JvmField val branch: Int
) : Observer<Any?> {

    /**
     * Branches 0, 2, 4, 5 and the default use non-null casts, so a null emission throws there;
     * branches 1, 3 and 6 cast to nullable types and handle null themselves.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // Branch 0 drives the order detail screen from a Resource of OrderItem.
                val f = fragment as OrderDetailFragment
                val resource = value as Resource<OrderItem>

                // This runs before the status switch, so the progress view shows only while
                // LOADING and is hidden for SUCCESS, ERROR and any other status.
                val progressBar = f.binding?.progressView as ProgressBar?
                progressBar?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

                val nullableOrder = resource.data

                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Both SUCCESS and ERROR forward the possibly null data to the past-orders
                        // view model before touching the screen.
                        f.pastOrdersDetailVM?.postOrderState(nullableOrder)
                        val order = nullableOrder as OrderItem?
                        f.selectedOrder = order
                        // buildUI receives the order even when it is null; only the openOrderItem
                        // callback below is skipped for a null order.
                        f.buildUI(order)
                        order?.let {
                            f.orderSupportListener?.openOrderItem(it)
                        }
                    }
                    Resource.Status.ERROR -> {
                        f.pastOrdersDetailVM?.postOrderState(nullableOrder)
                        // On ERROR the current content is left in place and only the message is
                        // surfaced.
                        f.context?.showShortToast(resource.message)
                    }
                    else -> {}
                }
            }
            1 -> {
                // Branch 1 receives a nullable step number for the refund bottom sheet rather than
                // a Resource.
                val f = fragment as OrderRefundBottomSheet
                val step = value as Int?
                if (step == 5) {
                    f.binding?.noContentView?.updateContent(step)
                } else {
                    val handler = RefundStateHandler(f)
                    f.binding?.noContentView?.updateContent(step, pListener = handler)
                }
            }
            2 -> {
                // Branch 2 fills the order timeline sheet from a Resource of
                // OrderTimelineResponse.
                val f = fragment as OrderTimelineBottomSheet
                val resource = value as Resource<OrderTimelineResponse>

                // Shown only during LOADING; statuses other than SUCCESS change nothing else in
                // this branch.
                f.binding?.progressView?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val timelineResponse = resource.data

                        // Returning here leaves onChanged entirely, so with null data neither the
                        // title nor the list is touched; nothing follows the outer when, so no
                        // later work is skipped.
                        if (timelineResponse == null) {
                            return
                        }

                        f.headerBinding?.titleText?.text = timelineResponse.title

                        // Without an order id no list is built and a generic toast is shown,
                        // though the title set above stays.
                        val orderId = f.orderId
                        if (orderId != null) {
                            val adapter = f.adapter

                            // A null adapter skips the list building, but the timeline header
                            // below is still set.
                            if (adapter != null) {
                                val context = f.requireContext()
                                val list = ArrayList<ListItem>()
                                // Header data

                                // Separate the last four characters of the order id and show them in bold
                                val finalOrderId = SpannableStringBuilder(getStringFormatted(R.string.order_id_text, orderId)).apply {
                                    // Assumes the formatted text has at least four characters. For
                                    // text ending in "987654321", a space goes before the last
                                    // four to give "98765 4321"; since the insert lengthened the
                                    // text by one, the span from length - 4 to length then covers
                                    // exactly "4321".
                                    insert(length - 4, " ")
                                    setSpan(StyleSpan(Typeface.BOLD), length - 4, length, 0)
                                }
                                // Builds the copy glyph drawable that appendIcon attaches to the
                                // order id text in the header item.
                                val iconBuilder = com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(context)
                                iconBuilder.setText(getString(R.string.icon_font_copy))
                                iconBuilder.setColorRes(R.color.textColorTertiary)
                                iconBuilder.setSizeRes(R.dimen.sushi_textsize_200)
                                SimpleStringModel(
                                    id = orderId,
                                    text1 = ColorUtils.appendIcon(finalOrderId, iconBuilder.drawable, 2),
                                    textSize = getDimen(R.dimen.sushi_textsize_300),
                                    backgroundDrawableColorForCorners = "1"
                                ).apply {
                                    // The base margins are kept and only the top and bottom
                                    // spacing are overridden for this first header row.
                                    layoutConfig = (
                                        LayoutConfigData.Presets.createBaseMargins().apply {
                                            topRes = R.dimen.sushi_spacing_extra
                                            bottomRes = R.dimen.sushi_spacing_femto
                                        }
                                    )
                                    list.add(this)
                                }

                                // The time row is added only when the highlighted message exists
                                // and is not blank, so the list may hold one header row or two.
                                timelineResponse.timeText.buildDefaultHighlightedMessage()?.takeIf { !it.isBlank() }?.let {
                                    SimpleStringModel(
                                        it,
                                        getDimen(R.dimen.sushi_textsize_300),
                                        null,
                                        null,
                                        null,
                                        false,
                                        false
                                    ).apply {
                                        list.add(this)
                                    }
                                }

                                // Spacer item between the header rows and the steps, with
                                // different top and bottom corner radii.
                                SpaceVRModel(colorId = getColor(R.color.colorSecondaryVariant), topRadius = getDimensionPixelSize(R.dimen.sushi_spacing_pico), bottomRadius = getDimensionPixelSize(R.dimen.sushi_spacing_base), divHeight = getDimensionPixelSize(R.dimen.sushi_spacing_extra)).apply {
                                    list.add(this)
                                }

                                // Steps data
                                timelineResponse.orderTimelineSteps?.forEachIndexed { index, data ->
                                    val title = TextData(
                                        text = data.displayMessage?.message ?: "",
                                        textColor = getColor(R.color.textColorSecondary)
                                    ).apply {
                                        // Every step title uses the same base spacing on all four
                                        // sides.
                                        layoutConfigData = LayoutConfigData(
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_base
                                        )
                                    }
                                    // Meta values are joined with single spaces, null values
                                    // becoming empty, and a null list shows "--". For values
                                    // "10:30" and null the text is "10:30 ", with a trailing
                                    // space.
                                    val timeMeta = TextData(
                                        text = data.metaData?.joinToString(" ") { it.value.orEmpty() } ?: "--",
                                        textColor = getColor(R.color.textColorPrimary),
                                        fontWeight = 500
                                    ).apply {
                                        layoutConfigData = LayoutConfigData(
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_base
                                        )
                                    }
                                    // Only the exact tags "FAILED" and "WARNING" pick red and
                                    // orange; any other tag, including null, gives green.
                                    val iconColorRes = when (data.tag) {
                                        "FAILED" -> R.color.sushi_red_500
                                        "WARNING" -> R.color.sushi_orange_500
                                        else -> R.color.sushi_green_500
                                    }
                                    // The resolved color is passed to IconData, together with a
                                    // pixel size.
                                    val iconColor = appContext.resources.getColor(iconColorRes, appContext.theme)
                                    val icon = IconData(
                                        data.icon,
                                        appContext.resources.getDimensionPixelSize(R.dimen.spacing_tertiary_large),
                                        iconColor
                                    )
                                    // A badge exists only when stripColor is non-blank, and that
                                    // string itself becomes the badge text; "WARNING" uses orange
                                    // colors, and every other tag uses red.
                                    val badge = data.stripColor?.takeIf { it.isNotBlank() }?.let { text ->
                                        TextData(
                                            text = text,
                                            textSize = getDimen(R.dimen.sushi_textsize_400),
                                            textColor = getColor(if (data.tag == "WARNING") R.color.sushi_orange_500 else R.color.sushi_red_500),
                                            bgColor = getColor(if (data.tag == "WARNING") R.color.sushi_orange_100 else R.color.sushi_red_100),
                                            fontWeight = 600
                                        ).apply {
                                            // The first four values are zero and the last four use
                                            // the micro spacing.
                                            layoutConfigData = LayoutConfigData(
                                                0,
                                                0,
                                                0,
                                                0,
                                                R.dimen.sushi_spacing_micro,
                                                R.dimen.sushi_spacing_micro,
                                                R.dimen.sushi_spacing_micro,
                                                R.dimen.sushi_spacing_micro
                                            )
                                        }
                                    }
                                    // Read again here so the last-index check below compares
                                    // against the same list being iterated.
                                    val steps = timelineResponse.orderTimelineSteps
                                    // The two boolean flags are false at the first and last index
                                    // respectively; for three steps they are (false, true), (true,
                                    // true) and (true, false), and a single step gives (false,
                                    // false). The final argument is the next step's timestamp,
                                    // which is null for the last step, passed through
                                    // parseColorOrDefault.
                                    StepItemRVData(
                                        title,
                                        index != 0,
                                        !(steps != null && index == steps.lastIndex),
                                        true,
                                        icon,
                                        getDimensionPixelSize(R.dimen.sushi_spacing_nano),
                                        OrderTimelineVM.parseColorOrDefault(data.timestamp),
                                        badge,
                                        timeMeta,
                                        IconData(
                                            data.displayMessage?.icon,
                                            getDimensionPixelSize(R.dimen.spacing_tertiary_large),
                                            getColor(R.color.sushi_merchant_grey_500)
                                        ),
                                        index,
                                        OrderTimelineVM.parseColorOrDefault(timelineResponse.orderTimelineSteps?.getOrNull(index + 1)?.timestamp)
                                    ).apply {
                                        // "INCOMPLETE" gets a green strip with pico spacing,
                                        // "FAILED" a red strip with femto spacing, and any other
                                        // tag a transparent strip with femto spacing.
                                        timelineStripConfig.bgConfig = when (data.tag) {
                                            "INCOMPLETE" ->
                                                BgConfigData(
                                                    appContext.resources.getColor(R.color.sushi_green_500, appContext.theme),
                                                    appContext.resources.getColor(R.color.sushi_white, appContext.theme),
                                                    R.dimen.sushi_spacing_pico
                                                )
                                            "FAILED" ->
                                                BgConfigData(
                                                    appContext.resources.getColor(R.color.sushi_red_500, appContext.theme),
                                                    appContext.resources.getColor(R.color.sushi_white, appContext.theme),
                                                    R.dimen.sushi_spacing_femto
                                                )
                                            else -> BgConfigData(
                                                appContext.resources.getColor(R.color.color_transparent, appContext.theme),
                                                appContext.resources.getColor(R.color.sushi_white, appContext.theme),
                                                R.dimen.sushi_spacing_femto
                                            )
                                        }
                                        // Steps are appended in the response order, after the
                                        // header rows and the spacer.
                                        list.add(this)
                                    }
                                }

                                // Trailing transparent spacer that closes the list after the last
                                // step.
                                SpaceVRModel(colorId = appContext.resources.getColor(R.color.color_transparent, appContext.theme), topRadius = appContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_alone)).apply {
                                    list.add(this)
                                }
                                // The whole list is submitted once, after every item has been
                                // built, and replaces whatever the adapter showed before.
                                adapter.submitList(list)
                            }
                            // Runs for any SUCCESS with a non-null order id, even when the adapter
                            // was null and no list was submitted.
                            f.setTimelineHeader(f.binding?.rootLayout as ConstraintLayout?)
                        } else {
                            f.context?.showShortToast(appContext.resources.getString(R.string.something_went_wrong))
                        }
                    }
                    else -> {}
                }
            }
            3 -> {
                // Branch 3 feeds the paginated past-orders list; a null resource is handled by the
                // run block at the end.
                val f = fragment as PastOrdersFragment
                val resource = value as Resource<List<ListItem>>?
                resource?.let {
                    val vm = f.viewModel
                    // In LOAD_MORE mode the footer follows the status: LOADING starts it, and
                    // SUCCESS or ERROR finish it before the second switch below may change it
                    // again.
                    if (vm?.displayMode == LoadState.LOAD_MORE) {
                        when (it.status) {
                            Resource.Status.SUCCESS, Resource.Status.ERROR -> {
                                f.adapter?.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                            }
                            Resource.Status.LOADING -> {
                                f.adapter?.setLoadMoreState(ListAdapter.LoadMoreState.STARTED)
                            }
                            else -> {}
                        }
                    }
                    // The pull-to-refresh spinner spins only for loading outside LOAD_MORE mode,
                    // so a page load shows the footer instead of the spinner.
                    f.binding?.refreshLayout?.isRefreshing = (it.status == Resource.Status.LOADING && f.viewModel?.displayMode != LoadState.LOAD_MORE)
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            // A SUCCESS with null data changes neither the list nor the footer.
                            it.data?.let { data ->
                                f.adapter?.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                                f.adapter?.submitList(data)
                            }
                        }
                        // ERROR shows the message, sets the footer to ERROR, replacing the
                        // FINISHED state set above in LOAD_MORE mode, and submits whatever data
                        // came with the error, which may be null.
                        Resource.Status.ERROR -> {
                            f.context?.showShortToast(it.message)
                            f.adapter?.setLoadMoreState(ListAdapter.LoadMoreState.ERROR)
                            f.adapter?.submitList(it.data)
                        }
                        else -> { }
                    }
                } ?: run {
                    // A null emission is treated like an error with no data.
                    f.adapter?.setLoadMoreState(ListAdapter.LoadMoreState.ERROR)
                    f.adapter?.submitList(null)
                }
            }
            4 -> {
                // Branch 4 drives the complaint detail screen from a Resource of OrderItem.
                val f = fragment as ComplaintDetailFragment
                val resource = value as Resource<OrderItem>
                // Any earlier error state is cleared on every emission, so a LOADING or SUCCESS
                // that follows an error removes it.
                f.binding?.noContentView?.updateContent(null)
                f.binding?.loadingView?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val order = resource.data
                        if (order != null) {
                            // A SUCCESS with a null order leaves the screen as it is, with the
                            // loader hidden and the error state cleared.
                            f.buildUI(order)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // The error view type is chosen from the current network state when the
                        // error arrives, and the refresh listener is bound to this fragment.
                        f.binding?.noContentView?.updateContent(
                            viewType = if (!isNetworkAvailable()) 1 else 2,
                            pHeader = resource.message,
                            pListener = RefreshListener(f)
                        )
                    }
                    else -> {}
                }
            }
            5 -> {
                // Branch 5 hands the whole resource to the fragment without touching any views
                // here.
                val f = fragment as ComplaintsTipsFragment
                f.renderComplaintsTips(value as Resource<com.application.services.partner.data.model.customerissues.ComplaintsTipsResponse?>)
            }
            6 -> {
                // Branch 6 handles the feedback or refund result on the customer issues screen.
                val f = fragment as CustomerIssuesFragment
                val resource = value as Resource<FeedbackResponse>?
                f.binding?.pbRefundLoader?.visibility = if (resource?.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.ERROR -> {
                            // The toast appears only for a non-blank message.
                            resource.message?.takeIf { it.isNotBlank() }?.let {
                                f.requireActivity().showShortToast(it)
                            }
                            // On error the coach animation is cancelled and the refund loader binding is
                            // cleared.
                            f.coachAnimator?.cancel()
                            // The error path cancels the coach animation and drops the refund
                            // loader binding, so later code finds it null.
                            f.refundLoaderBinding = null
                        }
                        Resource.Status.SUCCESS -> {
                            val response = resource.data
                            // A success toast shows only when the response carries a non-blank
                            // message.
                            if (response?.message.isNullOrBlank().not()) {
                                f.requireActivity().showShortToast(response?.message)
                            }
                            // A non-empty actionable list opens the feedback sheet; otherwise the
                            // response dialog, if any, is shown instead, so at most one of the two
                            // appears.
                            if (response != null && response.actionableList.isNullOrEmpty().not()) {
                                f.showFeedbackSheet(response.dialog, response.actionableList!!, appContext.resources.getString(com.application.services.partner.zmfeatureorder.R.string.refund_given))
                            } else if (response != null) {
                                val data = response.dialog
                                // The consumed flag makes the dialog and its analytics event fire
                                // only once per dialog object, even when LiveData delivers the
                                // same value again to a new observer.
                                if (data != null && data.isConsumed.not()) {
                                    data.markConsumed()
                                    data.showDialog(f.requireContext())
                                    // The event values are the screen name followed by the order's
                                    // resId, order id, dialog title and customer issue id, any of
                                    // which may be null.
                                    AnalyticsEvent(
                                        "ci_image_thumbs",
                                        arrayOf<String?>(
                                            "complaint_details_screen",
                                            response.order?.resId,
                                            response.order?.id,
                                            data.title,
                                            response.order?.serviceRecovery?.customerIssue?.id
                                        )
                                    ).send()
                                }
                            }
                            // When the response has an order, the shared selected order is
                            // updated; otherwise the view model is put back in NORMAL mode and the
                            // customer issues are fetched again.
                            val order = response?.order
                            if (order != null) {
                                val vm = f.sharedViewModel
                                vm?.selectedOrder?.setValue(order)
                            } else {
                                f.viewModel?.displayMode = LoadState.NORMAL
                                f.viewModel?.fetchCustomerIssues()
                            }
                            // The open issue count is refreshed on every SUCCESS, whichever path
                            // was taken above.
                            val vm = f.sharedViewModel
                            vm?.fetchOpenIssueCount()
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // Any branch number outside 0 to 6 lands here; the payload type is unknown, so the
                // data is cast only where it is used.
                val f = fragment as ReasonSelectionBottomSheet
                val resource = value as Resource<*>
                val isLoading = resource.status == Resource.Status.LOADING
                // INVISIBLE rather than GONE keeps both views' layout space, so the sheet does not
                // change height while the progress bar swaps in.
                f.contentBinding?.contentGroup?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
                f.contentBinding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE

                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // On success the host gets the response, possibly null, and the sheet
                        // closes; allowing state loss lets the dismiss go ahead even if the
                        // fragment state has already been saved.
                        f.host?.onFeedbackSubmitted(resource.data as FeedbackResponse?)
                        f.dismissAllowingStateLoss()
                    }
                    Resource.Status.ERROR -> {
                        // Falls back to a generic message when the error carries none.
                        f.context?.showShortToast(resource.message ?: appContext.resources.getString(R.string.something_went_wrong))
                    }
                    else -> {}
                }
            }
        }
    }
}
