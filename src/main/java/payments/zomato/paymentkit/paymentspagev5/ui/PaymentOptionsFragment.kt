/*
 * Shows a page of payment options and relays what its view model asks for. The fragment builds the
 * view model from the serialized init model in its arguments and shows its snippets in a decorated
 * grid list. It then observes the view model's LiveData to update the list, the no-content
 * overlay, toasts, alerts and a sticky header, or to start other activities for a result. A scroll
 * listener tracks the list's vertical offset. It toggles the toolbar separator and fades a sticky
 * copy of one header snippet in and out once that snippet scrolls past the top. onViewCreated
 * fixes the setup order. An EventBus subscription held between onAttach and onDetach lets a
 * refresh event reload the page.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.ChangeObserver
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.ThemeState
import com.zomato.ui.atomiclib.utils.applyPadding
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionPixelSize
import com.zomato.commons.helpers.ListUtils.getItemOrNull
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration

import kotlin.math.max

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentsRendererListHelper
import payments.zomato.paymentkit.common.PaymentsSpacingConfiguration
import payments.zomato.paymentkit.flowfactory.helper.FlowNavigationHelper
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.PaymentsCompletionData
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.snippets.getPaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsFetcherImpl
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.RefreshPaymentsPage
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.utils.addLightStatusBar
import payments.zomato.paymentkit.wallets.activity.WalletActivity

class PaymentOptionsFragment : Fragment() {
    /**
     * Passes the completion action carried by an incoming event to the view model. When the
     * event's data is not PaymentsCompletionData, the view model receives null instead.
     */
    private val handlePaymentsClientInteraction = ChangeObserver<Event> { event ->
        val completionData = event.data as? PaymentsCompletionData
        viewModel?.handleClickAction(completionData?.completionActionData)
    }
    /**
     * Both animators are kept between scroll callbacks so the listener can check isRunning and
     * avoid restarting a fade that is already under way. They are cleared in onDestroy.
     */
    private var startAnimator: Animator? = null
    private var endAnimator: Animator? = null

    /**
     * Read from the arguments in init. The view model factory requires it to be non-null, and its
     * headerMap is filled from the context before the view model is built.
     */
    private var initModel: PaymentOptionsInitModel? = null

    /**
     * Set in onAttach and cleared in onDetach. While it is null, alert popups requested by the
     * view model are not shown.
     */
    private var parentInteraction: PaymentsFragmentParentInteraction? = null

    private var separator: ZSeparator? = null
    private var stickySeparator: ZSeparator? = null
    var viewModel: PaymentOptionsVM? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var ncv: PaymentsNoContentView? = null
    private var adapter: ItemAdapter? = null
    private var toolbar: Toolbar? = null
    private var pageTitle: ZTextView? = null
    private var backButton: ZTextView? = null
    private var stickyHeaderContainer: LinearLayout? = null
    /**
     * Running sum of vertical scroll deltas, never below zero. It drives only the toolbar
     * separator, not the sticky header.
     */
    private var overAllYScroll = 0
    private var stickyTitle: ZTextView? = null
    private var stickyImage: ZRoundedImageView? = null
    private var stickyCheckBox: ZCheckBox? = null
    private var stickyCheckBoxContainer: LinearLayout? = null
    /**
     * Last color applied to the toolbar, compared in setToolbarColor so that an unchanged color is
     * not applied again.
     */
    private var lastToolbarColor = ResourceUtils.getColor(R.color.sushi_indigo_050)
    private var refreshProgressContainer: View? = null

    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Clamping keeps the offset at zero after an upward overscroll. Example: deltas of 3
            // and 4 give 7, above the threshold of 5, so the separator shows. A following delta of
            // -10 gives -3, clamped to 0, and the separator hides.
            overAllYScroll += dy
            overAllYScroll = max(0, overAllYScroll)
            if (overAllYScroll > 5) {
                separator?.visibility = View.VISIBLE
            } else {
                separator?.visibility = View.GONE
            }
            // With any other layout manager this is NO_POSITION (-1). No header index can then be
            // below it, so once the checks below pass, the sticky header always takes the fade-out
            // branch.
            val firstVisibleIndex: Int = (recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

            // Only the first PaymentSnippetType5Data in the list counts. If the list has none, the
            // index stays -1.
            var indexOfHeader = -1

            adapter?.items?.let { items ->
                for ((index, value) in items.withIndex()) {
                    if (value is PaymentSnippetType5Data) {
                        indexOfHeader = index
                        break
                    }
                }
            }

            // Without sticky header data from the view model there is nothing to pin, so the
            // listener stops after the separator update.
            val headerData = viewModel?.stickyHeaderLD?.value

            if (headerData == null) {
                return
            }

            // The sticky container mirrors one specific snippet. When the first type-5 snippet in
            // the list has a different id, the fade logic is skipped entirely.
            if ((adapter?.getItem(indexOfHeader) as? PaymentSnippetType5Data)?.id != viewModel?.stickyHeaderLD?.value?.id) {
                return
            }

            // The sticky header is shown once its snippet has scrolled above the first visible item
            if (indexOfHeader < firstVisibleIndex) {
                // Example: header snippet at index 2 and first visible item at 4. Since 2 is below
                // 4, the sticky separator replaces the toolbar separator and the container fades
                // in.
                separator?.visibility = View.GONE
                stickySeparator?.visibility = View.VISIBLE
                // Returning while the container is already visible, or while its fade-in is
                // running, keeps each scroll frame from restarting the fade-in.
                if (stickyHeaderContainer?.visibility == View.VISIBLE || startAnimator?.isRunning == true) {
                    return
                }

                startAnimator?.cancel()
                stickyHeaderContainer?.let {
                    startAnimator = AnimatorUtil.animatorFactory.fadeIn(it, FADE_IN_TIME)

                    startAnimator?.start()
                    // The container gets the secondary background theme color each time a fade-in
                    // starts.
                    stickyHeaderContainer?.setBackgroundColor(getThemeColor(context, ColorToken.COLOR_BACKGROUND_SECONDARY))
                }
            } else {
                stickySeparator?.visibility = View.GONE
                // The fade-out starts only once. It is skipped while the container is already gone
                // and while a previous fade-out is still running.
                if (stickyHeaderContainer?.visibility != View.GONE && endAnimator?.isRunning != true) {
                    endAnimator?.cancel()
                    stickyHeaderContainer?.let {
                        endAnimator = AnimatorUtil.animatorFactory.fadeOut(it, FADE_OUT_TIME, true)
                        endAnimator?.start()
                    }
                }
            }
        }
    }

    /**
     * Subscribed to RefreshPaymentsPage between onAttach and onDetach. Each event reloads the page
     * with fetchPageData(true), while the retry button uses the no-argument call.
     */
    private val refreshPaymentsPage = ChangeObserver<Event> {
        viewModel?.fetchPageData(true)
    }

    /**
     * ViewModelProvider, with this fragment as owner, calls the factory only when the fragment's
     * store holds no instance yet. Later calls, for example after a configuration change, return
     * the existing view model. The factory throws if initModel or the activity is null, so init
     * must read the arguments first. The fetcher wraps PaymentsV5ApiService created by
     * RetrofitHelper with the argument "payments".
     */
    private fun getViewModelImpl(): PaymentOptionsVM {
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = PaymentsOptionsViewModelImpl(
                    PaymentOptionsFetcherImpl(
                        RetrofitHelper.createService(
                            PaymentsV5ApiService::class.java,
                            "payments"
                        )
                    ), initModel!!,
                    activity!!.getPaymentsSnippetInteractionProvider()
                )
                // The provider asks for PaymentsOptionsViewModelImpl, which is exactly the type
                // built above, so this cast holds.
                return viewModel as T
            }
        }).get(PaymentsOptionsViewModelImpl::class.java)
    }

    /**
     * Must run after the arguments are set and before anything reads viewModel. Without a context,
     * the header map keeps whatever the init model already held.
     */
    private fun init() {
        val args = arguments
        initModel = args?.getSerializable(INIT_MODEL) as? PaymentOptionsInitModel
        context?.let {
            initModel?.headerMap = PaymentHeaders.getPaymentSpecificHeaders(it)
        }
        viewModel = getViewModelImpl()
    }

    /**
     * Every observer is registered with viewLifecycleOwner, so this must be called after the view
     * exists, as onViewCreated does.
     */
    private fun observeEvents() {
        val owner = viewLifecycleOwner
        viewModel?.headerLD?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { headerData ->
                setHeaderData(headerData)
            }
        }
        // Each emission replaces the adapter's whole item list.
        viewModel?.rvItemsLD?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { items ->
                adapter?.replaceItems(items)
            }
        }
        // Data without imageTextCheckBox3Data hides the sticky container; otherwise the
        // container's content is rebound.
        viewModel?.stickyHeaderLD?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { stickyHeader ->
                stickyHeader?.imageTextCheckBox3Data?.let {
                    setUpStickyCheckboxData(it)
                } ?: run {
                    stickyHeaderContainer?.visibility = View.GONE
                }
            }
        }
        // Started through the activity, so the result arrives in the activity's onActivityResult
        // with the paired request code.
        viewModel?.startActivityForResult?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { intentWithRequestCode ->
                activity?.startActivityForResult(intentWithRequestCode.first, intentWithRequestCode.second)
            }
        }
        viewModel?.openAlertBoxType2Fragment?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { popup ->
                parentInteraction?.openAlertBoxType2Fragment(popup)
            }
        }
        // Ends the host activity with the chosen payment method as its result.
        viewModel?.setResultAndFinish?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { resultData ->
                setResultAndFinish(resultData)
            }
        }
        // Shows or hides the no-content overlay; the loading or error state it displays comes from
        // loadingOrErrorStateLD.
        viewModel?.overlayVisibilityStateLD?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { isVisible ->
                ncv?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
        // The guard keeps dialogs from opening on a detached fragment or a finishing or destroyed
        // activity. A tapped button's click action is resolved with the view model as its handler.
        viewModel?.openAlertPopupLD?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { alertData ->
                val fragmentActivity = activity
                if (isAdded && fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                    AlertDialogHelper.showAlertWithDefaults(alertData, fragmentActivity, { buttonData ->
                        buttonData?.clickAction?.let { clickAction ->
                            resolveActionItem(fragmentActivity, clickAction, viewModel)
                        }
                    })
                }
            }
        }
        // True shows the overlay's loading state and false its error state, but only while the
        // fragment is added and the activity is alive.
        viewModel?.loadingOrErrorStateLD?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { isLoading ->
                val fragmentActivity = activity
                if (isAdded && fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                    if (isLoading) {
                        ncv?.setLoadingState()
                    } else {
                        ncv?.setErrorState(fragmentActivity)
                    }
                }
            }
        }
        // Updates wallet snippets in place. For each wallet item, the last PaymentSnippetType1Data
        // with the same id gets the new subtitle and click action, then the adapter rebinds it.
        // Wallet items with no matching snippet, and a null list, change nothing.
        viewModel?.updateItemsFromGetAllWalletsResponse?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { walletItems ->
                walletItems?.forEach { walletItem ->
                    (adapter?.items?.lastOrNull { it is PaymentSnippetType1Data && walletItem.id == it.id } as? PaymentSnippetType1Data)?.let { snippetData ->
                        snippetData.subtitleData = walletItem.subtitleData
                        snippetData.clickAction = walletItem.clickAction
                        adapter?.updateItem(snippetData)
                    }
                }
            }
        }
        // A null message falls back to the generic payments error string.
        viewModel?.showToastLD?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { message ->
                val fragmentActivity = activity
                if (isAdded && fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                    Toast.makeText(
                        fragmentActivity,
                        message ?: fragmentActivity.getString(R.string.payments_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // The snippet data itself is mutated before rebinding, so the collapsed state stays on the
        // list's item.
        viewModel?.collapsePaymentSnippetItem?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { snippetData ->
                snippetData.isExpanded = false
                adapter?.updateItem(snippetData)
            }
        }
        // Shows or hides the refresh overlay, which swallows touches while visible.
        viewModel?.refreshContainerVisibilityStateLD?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { isVisible ->
                refreshProgressContainer?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
        viewModel?.openZCreditsPage?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { bundle ->
                openZCreditsPage(bundle)
            }
        }
        viewModel?.openLinkWalletPage?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { bundle ->
                openLinkWalletPage(bundle)
            }
        }
        // A second value that is not a ZCard reaches startVerifyCardFlow as null.
        viewModel?.startVerifyCardFlow?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { linkWithCard ->
                startVerifyCardFlow(linkWithCard.first, linkWithCard.second as? ZCard)
            }
        }
        // A second value that is not a MakePaymentResponse becomes null, and openTokenizationFlow
        // then does nothing.
        viewModel?.openTokenizationFlow?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { codeWithResponse ->
                openTokenizationFlow(codeWithResponse.first, codeWithResponse.second as? MakePaymentResponse)
            }
        }
        // Resolved with the view model as handler, unlike onBackPressed, which resolves its action
        // without one.
        viewModel?.resolveClickAction?.let { liveData ->
            LiveDataUtils.observe(liveData, owner) { actionItemData ->
                context?.let { ctx ->
                    resolveActionItem(ctx, actionItemData, viewModel)
                }
            }
        }
    }

    /**
     * Each open...Page method starts its screen only while the fragment is added and the activity
     * is neither finishing nor destroyed. It passes the bundle through as the intent's extras, and
     * its request code tells the activity's result handler which screen replied.
     */
    private fun openAddCardPage(bundle: Bundle) {
        val activity = activity
        if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val addCardIntent = Intent(activity, ZomatoAddCardActivity::class.java)
            addCardIntent.putExtras(bundle)
            activity.startActivityForResult(addCardIntent, 7)
        }
    }

    private fun openLinkWalletPage(bundle: Bundle) {
        val activity = activity
        if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val addCardIntent = Intent(activity, LinkWalletActivity::class.java)
            addCardIntent.putExtras(bundle)
            activity.startActivityForResult(addCardIntent, 2)
        }
    }

    /**
     * Needs both a response and an activity. The request takes the swift code plus the service
     * type and country id held in PaymentsGlobalStore, and FlowNavigationHelper turns it and the
     * response into the intent to start.
     */
    private fun openTokenizationFlow(swiftCode: String?, request: MakePaymentResponse?) {
        request?.let {
            activity?.let {
                if (isAdded && !(it.isFinishing || it.isDestroyed)) {
                    val paymentRequest = PaymentRequest(
                        swiftCode = swiftCode,
                        serviceType = PaymentsGlobalStore.globalServiceType,
                        countryId = PaymentsGlobalStore.globalCountryId
                    )
                    val flowNavigationHelper = FlowNavigationHelper(
                        context = it,
                        paymentRequest = paymentRequest,
                        makePaymentResponse = request
                    )
                    val paymentIntent = flowNavigationHelper.getIntent()
                    it.startActivityForResult(paymentIntent, 11)
                }
            }
        }
    }

    private fun openZCreditsPage(bundle: Bundle) {
        val activity = activity
        if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val addCardIntent = Intent(activity, WalletActivity::class.java)
            addCardIntent.putExtras(bundle)
            activity.startActivityForResult(addCardIntent, 13)
        }
    }

    /**
     * The single empty state set matches every state, so one resolved color tints the box whether
     * it is checked or not. A null tint, or a missing context, falls back to sushi_green_500.
     */
    private fun setCheckBoxButtonTint(tichyTint: ColorData?) {

        val lolColor = tichyTint?.let {
            context?.getColorFromData(it)
        } ?: ResourceUtils.getColor(R.color.sushi_green_500)

        stickyCheckBox?.buttonTintList = ColorStateList(arrayOf(IntArray(0)), intArrayOf(lolColor))
    }

    /**
     * The back button's listener is reattached on every header emission; the title is rebound from
     * the header's title data.
     */
    private fun setHeaderData(data: PaymentsNavigationHeaderData?) {
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        pageTitle?.setTextData(
            TextDataFactory.fromTextModel(34, data?.titleData, textColorAttr = R.attr.color_text_default)
        )
    }

    /**
     * Removing first keeps the listener from being registered twice if the list is set up again.
     */
    private fun setRecyclerViewScrollListener() {
        recyclerView?.removeOnScrollListener(onScrollListener)
        recyclerView?.addOnScrollListener(onScrollListener)
    }

    /**
     * Gives the refresh overlay the primary background color at 0.3 transparency. Nothing is set
     * when there is no context or the color cannot be resolved.
     */
    private fun setRefreshProgressContainerBackgroundColor() {
        context?.let {
            val backgroundColor = it.getColorFromData(
                ColorData(
                    transparency = 0.3,
                    themeBucket = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY)
                )
            )
            backgroundColor?.let { nonNullBackgroundColor ->
                refreshProgressContainer?.setBackgroundColor(nonNullBackgroundColor)
            }
        }
    }

    /**
     * The single extra is keyed by data.paymentMethod and holds data.paymentMethodData. The
     * activity then returns RESULT_OK to whoever started it and finishes.
     */
    private fun setResultAndFinish(data: PaymentOptionsUtils.ResultData) {

        val intent = Intent()
        intent.putExtra(data.paymentMethod, data.paymentMethodData)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * A failure while setting the window color is reported to the global tracker instead of being
     * thrown. The light status bar styling is still applied afterwards.
     */
    private fun setStatusBarColor(color: Int) {
        if (isAdded) {
            val activity = activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                try {
                    activity.window?.statusBarColor = color
                } catch (ex: Exception) {
                    PaymentsGlobalStore.globalTrackingImpl?.trackException(ex)
                }
                addLightStatusBar(activity)
            }
        }
    }

    /**
     * The adapter is created only when a view model exists, so init must have run. The spacing,
     * background and border decorations all read the same adapter's items by position, and
     * RecyclerView draws them in the order they are added here.
     */
    private fun setUpRecyclerView() {
        ncv?.onRetry {
            viewModel?.fetchPageData()
        }

        // Swallows touches so the list below cannot be used while refreshing
        refreshProgressContainer?.setOnTouchListener { _, _ -> true }

        setRecyclerViewScrollListener()

        viewModel?.let { adapter = ItemAdapter(PaymentsRendererListHelper.getCommonVerticalRendererList(it)) }

        val layoutManager = SpanLayoutConfigGridLayoutManager(requireContext())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        // Spacing uses the page side spacing dimension together with the adapter's items.
        adapter?.let { adapter ->
            recyclerView?.addItemDecoration(
                SpacingDecoration(
                    PaymentsSpacingConfiguration(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        adapter
                    )
                )
            )
        }

        // Only the background color and the top and bottom corner radii come from the items; every
        // other option here returns null. Items that are not BackgroundColorProvider or Measurable
        // yield null for those values.
        recyclerView?.addItemDecoration(
            SnippetBackgroundDecoration(object : SnippetBackgroundDecoration.SnippetDataProvider {

                override fun getCornerRadiusData(position: Int): CornerRadiusData? {
                    return null
                }

                override fun getBackgroundColor(position: Int): Int? {
                    return (getItemOrNull(position, adapter?.items) as? BackgroundColorProvider)?.bgColor?.let {
                        context?.getColorFromData(it)
                    }
                }

                override fun shouldAddShadow(position: Int): Boolean? {
                    return null
                }

                override fun getSnippetHighlightColor(position: Int): Int? {
                    return null
                }

                override fun getSnippetHighlightAlignment(position: Int): String? {
                    return null
                }

                override fun shouldUseDecoration(position: Int): BorderDecorationToggle? {
                    return null
                }

                override fun getGradientBackground(position: Int): GradientColorHolder? {
                    return null
                }

                override fun getBackgroundMarginLookup(): SnippetBackgroundDecoration.MarginLookup? {
                    return null
                }

                override fun getBackgroundHeightProvider(position: Int): Float? {
                    return null
                }

                override fun getTopCornerRadius(position: Int): Float? {
                    return getItemOrNull(position, adapter?.items)?.let { obj ->
                        obj as? Measurable
                    }?.topRadius
                }

                override fun getBottomCornerRadius(position: Int): Float? {
                    return getItemOrNull(position, adapter?.items)?.let { obj ->
                        obj as? Measurable
                    }?.bottomRadius
                }
            })
        )

        recyclerView?.addItemDecoration(BorderItemDecoration(object : BorderItemDecoration.BorderLookup {

            fun shouldUseDecoration(position: Int): BorderDecorationToggle? {
                return null
            }

            // The border radius and width are treated as dp and converted to pixels for drawing.
            override fun getBorderRadius(position: Int): Float? {
                return (getItemOrNull(position, adapter?.items) as? BackgroundItem)?.border?.radius?.dpToPx()?.toFloat()
            }

            override fun getBorderMarginLookup(): BorderItemDecoration.BorderMarginLookup? {
                return null
            }

            override fun getBorderWidth(position: Int): Float? {
                return (getItemOrNull(position, adapter?.items) as? BackgroundItem)?.border?.width?.dpToPx()?.toFloat()
            }

            override fun getBorderConfig(position: Int): Border.Config? {
                return (getItemOrNull(position, adapter?.items) as? BackgroundItem)?.border?.config
            }

            override fun getBorderPathEffect(position: Int): PathEffect? {
                return null
            }

            override fun shouldUseBorderDecoration(position: Int): BorderDecorationToggle? {
                return null
            }

            // A list is returned only for borders with two or more colors; a single color is
            // served by getBorderColor instead. Colors that cannot be resolved are dropped from
            // the list.
            override fun getBorderColors(position: Int): List<Int>? {
                return (getItemOrNull(position, adapter?.items) as? BackgroundItem)?.border?.colors?.takeIf { it.size > 1 }
                    ?.map {
                        context?.getColorFromData(it)
                    }?.filterNotNull()
            }

            // Uses the border's first color, or transparent when the item has no border colors or
            // the color cannot be resolved.
            override fun getBorderColor(position: Int): Int {
                return context?.getColorFromData(
                    (getItemOrNull(position, adapter?.items) as? BackgroundItem)?.border?.colors?.let { colors ->
                        getItemOrNull(0, colors)
                    }
                ) ?: ResourceUtils.getColor(R.color.color_transparent)
            }
        }))
    }

    /**
     * The impression is tracked once per data object, guarded by its isTracked flag, however often
     * the header is rebound.
     */
    private fun setUpStickyCheckboxData(data: ImageTextCheckBox3Data) {
        if (data.isTracked != true) {
            AtomicLibUtils.provider?.getUiTracker()?.trackImpression(data, null)
            data.isTracked = true
        }

        stickyCheckBoxContainer?.setBackgroundColor(context?.getColorFromData(data.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white))
        // Padding comes from data.padding in dp, or else the base spacing dimension, or else 0
        // when neither is available.
        val containerPadding =
            data.padding?.let { ViewUtils2.dpToPx(it) } ?: context?.let { getDimensionPixelSize(R.dimen.sushi_spacing_base, it) }
        applyPadding(containerPadding?.toFloat() ?: 0f, 0, stickyCheckBoxContainer)
        stickyTitle?.setTextData(
            TextDataFactory.fromTextModel(15, data.titleData, textColorRes = R.color.sushi_grey_900)
        )
        stickyImage.setImageData(data.leftImage, 1.0f)
        // The old listener is removed before the checked state is set below, so binding a checked
        // value does not send a click action or tracking click.
        stickyCheckBox?.setOnCheckedChangeListener(null)
        data.checkBoxData?.let { checkBoxData ->
            stickyCheckBox?.setCheckBoxData(CheckBoxItemData.fromCheckBoxData(checkBoxData))
            stickyCheckBox?.visibility = View.VISIBLE
        } ?: run {
            stickyCheckBox?.visibility = View.GONE
        }

        setCheckBoxButtonTint(data.checkBoxData?.color)
        stickyCheckBox?.isChecked = data.checkBoxData?.isChecked == true

        // A tap anywhere on the container toggles the box, which fires the listener set below.
        stickyCheckBoxContainer?.setOnClickListener {
            stickyCheckBox?.isChecked = !(stickyCheckBox?.isChecked ?: true)
        }

        // Writes the new state back into the data, hands the check box's click action and state to
        // the view model, then tracks the click.
        stickyCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            data.checkBoxData?.isChecked = isChecked
            viewModel?.handleClickAction(data.checkBoxData?.clickActionData, isChecked)
            AtomicLibUtils.provider?.getUiTracker()?.trackClick(data)
        }
    }

    /**
     * The fragment's toolbar is always made visible. Only under PaymentsOptionsActivityV5 is the
     * activity's own toolbar hidden and this toolbar installed as the support action bar.
     */
    private fun setUpToolbar() {

        toolbar?.visibility = View.VISIBLE
        (activity as? PaymentsOptionsActivityV5)?.let {
            it.hideToolBar()
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.show()
        }
    }

    /**
     * Returns early without an activity, or once the fragment is detached or the activity is
     * closing. The same link is passed as both link arguments.
     */
    private fun startVerifyCardFlow(verify3DSLink: String?, card: ZCard?) {
        val validActivity = activity ?: return
        if (!isAdded || validActivity.isFinishing || validActivity.isDestroyed) return

        val intent = PaymentsFragmentContainerActivity.openCVVPage(
            validActivity,
            card,
            verify3DSLink,
            verify3DSLink
        )
        validActivity.startActivityForResult(intent, 10)
    }

    /**
     * Public handle on the completion observer so that code outside this class can subscribe it to
     * events.
     */
    val paymentsClientObserver: ChangeObserver<Event>
        get() = handlePaymentsClientInteraction

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code, result code and data are passed to the view model unchanged.
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the context. If a parent fragment exists but does
        // not implement the interface, the result is null even when the activity does.
        parentInteraction = (parentFragment ?: context) as? PaymentsFragmentParentInteraction
        // Paired with the unsubscribe in onDetach, so refresh events reach the fragment only while
        // it is attached.
        EventBus.subscribe(RefreshPaymentsPage, refreshPaymentsPage)
    }

    /**
     * Does nothing when the view model has no back click action or there is no context. It never
     * calls the activity's own back handling.
     */
    fun onBackPressed() {
        val backNavData = viewModel?.clickActionOnBackpress
        if (backNavData == null) {
            return
        }
        context?.let { ctx ->
            resolveActionItem(ctx, backNavData)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.payments_options_fragment, container, false)
    }

    /**
     * Drops the animator references and detaches the scroll listener from the list.
     */
    override fun onDestroy() {
        super.onDestroy()
        startAnimator = null
        endAnimator = null
        recyclerView?.removeOnScrollListener(onScrollListener)
    }

    override fun onDetach() {
        super.onDetach()
        parentInteraction = null
        EventBus.unsubscribe(RefreshPaymentsPage, refreshPaymentsPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        backButton = view.findViewById(R.id.back_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        separator = view.findViewById(R.id.separator)
        stickySeparator = view.findViewById(R.id.sticky_separator)
        ncv = view.findViewById(R.id.ncv)
        pageTitle = view.findViewById(R.id.page_title)
        stickyHeaderContainer = view.findViewById(R.id.sticky_head_container)
        stickyTitle = stickyHeaderContainer?.findViewById(R.id.sticky_title)
        stickyImage = stickyHeaderContainer?.findViewById(R.id.sticky_image)
        stickyCheckBox = stickyHeaderContainer?.findViewById(R.id.sticky_checkbox)
        stickyCheckBoxContainer = stickyHeaderContainer?.findViewById(R.id.check_box)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        // The indigo 050 color is applied while lastToolbarColor still holds its resource value.
        // lastToolbarColor is then reset to the surface primary theme color, which later
        // setToolbarColor calls compare against.
        val color = ColorData("indigo", "050", themeBucket = BucketData(ColorToken.COLOR_BACKGROUND_SECONDARY))
        setToolbarColor(color)
        lastToolbarColor = getThemeColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
        setRefreshProgressContainerBackgroundColor()
        // init must come before the toolbar, list and observer setup, since they read viewModel.
        // The fetch comes last so the adapter and observers exist before data arrives.
        init()
        setUpToolbar()
        setUpRecyclerView()
        observeEvents()
        viewModel?.fetchPageData()
    }

    /**
     * Resolves the color through the context, falling back to the secondary background theme
     * color. The result is applied only when it differs from lastToolbarColor, so two calls with
     * the same color update the toolbar and status bar once. In dark theme the status bar gets the
     * activity's default styling instead.
     */
    fun setToolbarColor(color: ColorData?) {
        val backgroundColor = context?.let { ctx ->
            color.let { nonNullColor ->
                ctx.getColorFromData(nonNullColor)
            } ?: getThemeColor(context, ColorToken.COLOR_BACKGROUND_SECONDARY)
        } ?: getThemeColor(context, ColorToken.COLOR_BACKGROUND_SECONDARY)

        if (backgroundColor != lastToolbarColor) {
            toolbar?.setBackgroundColor(backgroundColor)
            if (ThemeState.isDarkTheme()) {
                (activity as? PaymentsOptionsActivityV5)?.setupDefaultStatusBar(activity)
            } else {
                setStatusBarColor(backgroundColor)
            }
            lastToolbarColor = backgroundColor
        }
    }

    // region PaymentsFragmentParentInteraction
    interface PaymentsFragmentParentInteraction {
        /**
         * Implemented by the parent fragment or host activity to show an alert box for a popup
         * requested by the view model.
         */
        fun openAlertBoxType2Fragment(popup: Popup)
    }
    // endregion

    companion object {
        /** A tap routed through ClickDispatcher: the header's back button. */
        @JvmStatic
        fun onPaymentOptionsFragmentClick(fragment: PaymentOptionsFragment, view: View?) {
            fragment.activity?.onBackPressed()
        }

        /**
         * The sticky container's tap, as the savings snippet dispatcher routes it: as in the
         * container's own listener, the sticky check box toggles.
         */
        @JvmStatic
        fun toggleStickyCheckBox(fragment: PaymentOptionsFragment, @Suppress("UNUSED_PARAMETER") view: View?) {
            // Setting isChecked fires the listener from setUpStickyCheckboxData, so the data, view
            // model and click tracking follow the toggle just as with a direct tap.
            fragment.stickyCheckBox?.let { it.isChecked = !it.isChecked }
        }

        /**
         * A touch routed through the shared touch listener: it is consumed, as the page's progress
         * overlay consumes every touch while it shows.
         */
        @JvmStatic
        fun handleTouch(@Suppress("UNUSED_PARAMETER") view: View?, @Suppress("UNUSED_PARAMETER") event: android.view.MotionEvent?): Boolean = true

        /**
         * Argument key shared by getInstance, which writes the init model, and init, which reads
         * it back.
         */
        const val INIT_MODEL = "init_model"
        const val TAG = "PaymentOptionsFragment"
        /**
         * Durations passed to the sticky header's fade-out and fade-in animators.
         */
        const val FADE_OUT_TIME = 300L
        const val FADE_IN_TIME = 500L

        /**
         * Packs the page type, payment method request and retry flag into a serializable init
         * model in the arguments. The fragment manager restores those arguments when it recreates
         * the fragment.
         */
        @JvmStatic
        fun getInstance(
            pageType: PaymentOptionsPageType, paymentMethodRequest: PaymentMethodRequest,
            isFromRetryFlow: Boolean?
        ): PaymentOptionsFragment {
            val paymentOptionsFragment = PaymentOptionsFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                INIT_MODEL, PaymentOptionsInitModel(pageType, paymentMethodRequest, isFromRetryFlow = isFromRetryFlow)
            )
            paymentOptionsFragment.arguments = bundle
            return paymentOptionsFragment
        }
    }
}
