/*
 * Hosts a payment-retry bottom sheet that asks a view model for page content, renders it as a
 * decorated recycler list with an optional sticky footer, and turns the view model's outcomes into
 * results for the host activity. The fragment builds the view model from a serialized init model
 * in its arguments, then subscribes to its live data, each routed through a companion handler that
 * receives the fragment explicitly. Item rows, page colour, loading and error overlays, footer,
 * sheet height, toasts, navigation and result intents all flow from the view model into those
 * handlers. A bus subscription held from onCreate to onDestroy lets outside code force a refetch.
 * Dismissing the sheet in any way ends the host activity.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.ChangeObserver
import com.zomato.lifecycle.observeChanges
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckBoxType3ViewRenderer
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentsRendererListHelper
import payments.zomato.paymentkit.common.PaymentsSpacingConfiguration
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.RefreshRetryV2Bottomsheet
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.api.RetryV2ApiService
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2FetcherImpl
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2VM
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModelImpl
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.utils.setLayoutHeight

/**
 * Views are looked up in onViewCreated and every use is null-safe, so handlers that fire before
 * the view exists or after it is gone do nothing.
 */
class RetryV2BottomSheetFragment : BaseBottomSheetProviderFragment() {

    /**
     * Shared overlay for loading, error and retry; its state is driven by the view model's overlay
     * visibility and loading-or-error streams.
     */
    private var paymentsNcv: PaymentsNoContentView? = null
    private var adapter: ItemAdapter? = null
    /**
     * Null until init runs in onViewCreated; the companion handlers and the bus observer reach it
     * through the fragment reference, so every call on it is null-safe.
     */
    internal var viewModel: RetryV2VM? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var dataContainer: LinearLayout? = null
    private var container: LinearLayout? = null
    private var crossButtonContainer: FrameLayout? = null
    private var bottomContainerStickyCheckbox: ZCheckBoxType3Snippet? = null
    private var genericCartButton: GenericCartButton? = null
    /**
     * Read from the arguments in init and handed to the view model factory; its retryFlowVersion
     * also picks the list padding.
     */
    private var initModel: RetryV2InitModel? = null
    /**
     * Overlay shown while a forced refresh runs; init gives it a touch listener that consumes
     * every touch so the list beneath cannot be used meanwhile.
     */
    private var refreshProgressContainer: FrameLayout? = null
    private var bottomContainer: LinearLayout? = null
    private var bottomButton1: ZButton? = null
    private var bottomButton2: ZButton? = null

    /**
     * Share of the screen height the sheet opens at before the view model sends its own ratio; on
     * a 2000 px screen this gives 1400 px.
     */
    private val DEFAULT_BOTTOM_SHEET_RATIO = 0.7

    /**
     * Created with the fragment so the same instance can be both subscribed in onCreate and
     * unsubscribed in onDestroy; a new lambda would not match on unsubscribe.
     */
    private val refreshPage: ChangeObserver<Event> = ChangeObserver { event -> onRefreshEvent(this, event) }

    /**
     * Converts a share of the screen into pixels, truncating toward zero: 2340 px times 0.7 gives
     * 1638.0, so 1638.
     */
    private fun getDialogHeight(heightRatio: Double): Int = (ViewUtils2.getScreenHeight() * heightRatio).toInt()

    /**
     * The factory runs only when no RetryV2ViewModelImpl is stored for this fragment yet; later
     * calls, for example after the view is recreated, return the stored instance and its init
     * model is not read again.
     */
    private fun getViewModelImpl(): RetryV2VM {

        return ViewModelProvider(this, object: ViewModelProvider.Factory{
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                // The API service, the fetcher and the view model are built together inside the
                // factory, so none of them is created when a stored view model is reused.
                val apiService = RetrofitHelper.createService(
                    RetryV2ApiService::class.java,
                    "payments")
                val retryV2Fetcher = RetryV2FetcherImpl(
                    service = apiService
                )
                val viewModelImpl = RetryV2ViewModelImpl(
                    fetcher = retryV2Fetcher,
                    initModel = this@RetryV2BottomSheetFragment.initModel
                )
                // The unchecked cast holds because get asks for RetryV2ViewModelImpl, the same
                // class the factory builds.
                @Suppress("UNCHECKED_CAST")
                return viewModelImpl as T
            }
        }).get(RetryV2ViewModelImpl::class.java)
    }

    /**
     * Must run after the view lookups, because it attaches the touch listener to
     * refreshProgressContainer, and before setUpRecyclerView, which reads initModel to choose
     * padding.
     */
    private fun init() {
        // A missing or mismatched argument leaves initModel null; the view model is still built,
        // with a null init model.
        initModel = arguments?.getSerializable(INIT_MODEL) as? RetryV2InitModel
        // Headers are attached only when a context is present, and before the view model is
        // created, so a freshly built view model sees them on its init model.
        context?.let { ctx ->
            initModel?.headerMap = PaymentHeaders.getPaymentSpecificHeaders(ctx)
        }
        viewModel = getViewModelImpl()
        // swallow touches while the refresh overlay is shown
        refreshProgressContainer?.setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * setStyle is called before the dialog is created, so the sheet uses the payments bottom sheet
     * theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
        // Subscribed for the fragment's whole life rather than the view's; onRefreshEvent touches
        // only the view model, so it does not depend on the view.
        EventBus.subscribe(RefreshRetryV2Bottomsheet, refreshPage)
    }

    var interaction: ZCheckBoxType3Snippet.Interaction? = null

    /**
     * Pairs with the subscription in onCreate; without it the bus would keep a reference to a
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(RefreshRetryV2Bottomsheet, refreshPage)
    }

    /**
     * Any dismissal, whether by the cross button, a swipe or back, clears the global retry page
     * type and closes the host activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        PaymentsGlobalStore.setRetryPageTypeValue(null)
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a themed context lets the layout resolve attributes from the payments app
        // theme whatever the host activity's theme is.
        val themedContext = createThemedContext(R.style.PaymentsAppTheme, activity)
        val view = View.inflate(themedContext, R.layout.payments_retry_v2_fragment, container)
        val rootLayout = view?.findViewById<FrameLayout>(R.id.root_layout)
        // The root layout's corner radius comes from the base spacing dimension.
        ViewUtils2.setCornerRadius(
            resources.getDimension(R.dimen.sushi_spacing_base),
            0,
            rootLayout
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base view setup runs first, before the view lookups below.
        super.onViewCreated(view, savedInstanceState)
        // All views are looked up before init, because init and the setup calls after it use these
        // fields.
        recyclerView = view.findViewById(R.id.recycler_view)
        dataContainer = view.findViewById(R.id.data_container)
        paymentsNcv = view.findViewById(R.id.payments_ncv)
        container = view.findViewById(R.id.container)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        bottomContainerStickyCheckbox = view.findViewById(R.id.zbalance_checkbox)
        genericCartButton = view.findViewById(R.id.genericCartButton)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        bottomContainer = view.findViewById(R.id.bottom_container)
        bottomButton1 = view.findViewById(R.id.bottom_button_1)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        // The order matters: init creates the view model, setUpRecyclerView creates the adapter,
        // observeEvents needs both, and the fetch starts only once observers are attached.
        init()
        setUpRecyclerView()
        observeEvents()
        viewModel?.fetchPageData()
        viewModel?.trackPageOpened()
        // Posting waits for the first layout pass; setBottomSheetHeight posts once more, so the
        // header's measured height is read after layout.
        view.post { view.setInitialHeight() }
    }

    /**
     * Sets the initial bottom sheet height to the default ratio.
     */
    private fun View.setInitialHeight() =
        setBottomSheetHeight(this, getDialogHeight(DEFAULT_BOTTOM_SHEET_RATIO))

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed and
     * are attached again for a new view; it must run after init because the view model is null
     * before that.
     */
    private fun observeEvents() {
        viewModel?.apply {
            rvItemsLD?.observeChanges(viewLifecycleOwner) {
                onRvItemsChanged(this@RetryV2BottomSheetFragment, it)
            }
            pageBgColorLD?.observeChanges(viewLifecycleOwner) {
                onPageColorChanged(this@RetryV2BottomSheetFragment, it)
            }
            setResultAndFinish?.observeChanges(viewLifecycleOwner) {
                onPaymentOptionResult(this@RetryV2BottomSheetFragment, it)
            }
            overlayVisibilityStateLD?.observeChanges(viewLifecycleOwner) {
                onNoContentVisibilityChanged(this@RetryV2BottomSheetFragment, it)
            }
            bottomContainerLD?.observeChanges(viewLifecycleOwner) {
                onBottomContainerChanged(this@RetryV2BottomSheetFragment, it)
            }
            loadingOrErrorStateLD?.observeChanges(viewLifecycleOwner) {
                onLoadingOrErrorChanged(this@RetryV2BottomSheetFragment, it)
            }
            showToastLD?.observeChanges(viewLifecycleOwner) {
                onToastMessage(this@RetryV2BottomSheetFragment, it)
            }
            openSelectPaymentsPage?.observeChanges(viewLifecycleOwner) {
                onOpenSelectPaymentsPage(this@RetryV2BottomSheetFragment, it)
            }
            setResultAndFinishPage?.observeChanges(viewLifecycleOwner) {
                onResultIntentReady(this@RetryV2BottomSheetFragment, it)
            }
            closePage?.observeChanges(viewLifecycleOwner) {
                onFinishRequested(this@RetryV2BottomSheetFragment, it)
            }
            resolveClickAction?.observeChanges(viewLifecycleOwner) {
                onActionItemClicked(this@RetryV2BottomSheetFragment, it)
            }
            // The height change is posted to the view so it runs after pending layout; a null
            // ratio ends up as wrap-content height in onBottomSheetHeightResolved.
            bottomSheetHeightRatio?.observeChanges(viewLifecycleOwner) { ratio ->
                this@RetryV2BottomSheetFragment.view?.post {
                    onBottomSheetHeightResolved(this@RetryV2BottomSheetFragment, ratio)
                }
            }
            refreshContainerLD?.observeChanges(viewLifecycleOwner) {
                onRefreshProgressChanged(this@RetryV2BottomSheetFragment, it)
            }
            handlePaymentPageResultActionLD?.observeChanges(viewLifecycleOwner) {
                onPaymentPageResult(this@RetryV2BottomSheetFragment, it)
            }
        }
    }

    /**
     * Returns the chosen payment option to the host activity as OK and closes it; the view model
     * adds its own extras to the intent before it is sent.
     */
    private fun setResultAndFinish(data: PaymentOptionsUtils.ResultData) {
        val intent = Intent()
        // The extra's key is the payment method string itself, so the receiver looks the data up
        // by the method name.
        intent.putExtra(data.paymentMethod, data.paymentMethodData)
        viewModel?.updateDataInIntent(intent)
        activity?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * Runs the action on the host activity only while the fragment is added
     * and the activity is neither finishing nor destroyed.
     */
    private inline fun actionOnRunningActivity(action: FragmentActivity.() -> Unit) {
        // Guards against running after the fragment is detached or while the activity is going
        // away, where setResult, finish or a toast would act on a dead screen.
        if (!isAdded) return
        val runningActivity = activity ?: return
        if (!runningActivity.isFinishing && !runningActivity.isDestroyed) {
            runningActivity.action()
        }
    }

    /**
     * Skips the work when the activity is finishing or destroyed, since the posted call can run
     * after the sheet is closed.
     */
    private fun applyBottomSheetHeight(height: Int, view: View) {
        val runningActivity = activity ?: return
        if (runningActivity.isFinishing || runningActivity.isDestroyed) return
        // getting top part height above data container
        val headerHeight = crossButtonContainer?.measuredHeight ?: 0
        // adding bottom part height to set bottomsheet height
        val finalHeight = height + headerHeight
        // The sheet's behaviour belongs to the view's parent, the design bottom sheet container,
        // so the cast and BottomSheetBehavior.from need the view to be attached inside a bottom
        // sheet dialog.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        // The peek height includes the header: a 1400 px body with a 120 px header gives a peek of
        // 1520 px, while the content view itself is set to 1400 px.
        behavior.peekHeight = finalHeight
        view.setLayoutHeight(height)
    }

    /**
     * Once the view is laid out, sets the peek height of the sheet to the given height
     * plus the header height, and the view's own height to the given height.
     */
    private fun setBottomSheetHeight(view: View, height: Int) {
        view.post { applyBottomSheetHeight(height, view) }
    }

    /**
     * Replaces the cart button's listener each time the footer is rebound, so the click actions
     * always come from the latest checkout data.
     */
    private fun handleCheckoutButtonClickAction(checkoutButton: CheckoutButtonData?) {
        genericCartButton?.setActionListener(object : GenericCartButton.CartActionListener {
            override fun onDisabledViewClicked() {}

            // Consent is recorded before the right button's action runs, then the tap is tracked
            // and the global retry page type is cleared.
            override fun onCheckoutClicked() {
                viewModel?.setFallbackPaymentConsent()
                viewModel?.handleClickAction(checkoutButton?.rightButtonData?.clickAction)
                viewModel?.trackCheckoutButtonEvents("tap")
                PaymentsGlobalStore.setRetryPageTypeValue(null)
            }

            // The left button carries the change-payment action; a null action is still passed to
            // the view model.
            override fun onPaymentClicked() {
                viewModel?.handleClickAction(checkoutButton?.leftButtonData?.clickAction)
                viewModel?.trackChangePaymentButtonEvent("tap")
            }

            override fun onStickyFooterItemClicked(
                itemData: ActionItemData?,
                nativeActionData: NativeActionData?
            ) {
            }

            override fun onStickyFooterItemCheckboxToggled(itemData: ActionItemData?) {

            }
        })
    }


    /**
     * The colour is resolved with the recycler view's context; when the recycler view or its
     * context is missing, the background stays as it was.
     */
    private fun setPageColor(colorData: ColorData) {
        val pageColor = recyclerView?.context?.let {
            ViewUtils2.resolveColor(
                it,
                colorData
            )
        }

        pageColor?.let { dataContainer?.setBackgroundColor(it) }
    }

    /**
     * Besides the list, this wires the cross button to track and dismiss, and the no-content
     * view's retry to a fresh fetch.
     */
    private fun setUpRecyclerView() {
        crossButtonContainer?.setOnClickListener {
            viewModel?.trackBottomsheetDismiss()
            dismiss()
        }
        // Retry calls fetchPageData without arguments, unlike the bus refresh, which passes true.
        paymentsNcv?.onRetry {
            viewModel?.fetchPageData()
        }
        // The adapter is built only when an activity is attached; the renderer list combines the
        // common vertical renderers with a checkbox renderer whose taps go to the view model.
        activity?.let { hostActivity ->
            val rendererList = PaymentsRendererListHelper.getCommonVerticalRendererList(
                RecyclerViewRendererCallback(hostActivity, this),
                listOf(ZCheckBoxType3ViewRenderer(object: ZCheckBoxType3Snippet.Interaction {
                    override fun logAndPrintException(e: Exception?) {}

                    override fun onCheckBox3Tapped(
                        isSelected: Boolean,
                        data: ImageTextCheckBox3Data?
                    ) {
                        // The checkbox state is stored before the tap is handled, so
                        // onCheckBox3Tapped sees the new value.
                        viewModel?.setCheckboxState(isSelected)
                        viewModel?.onCheckBox3Tapped(isSelected,data)
                    }

                    override fun setCheckboxAnimationComplete(animationId: String?) {}

                    override fun shouldAnimateCheckboxAnimation(animationId: String?): Boolean = false

                    override fun onZCheckBoxType3SnippetClicked(actionData: ActionItemData?) {
                        // rebind the first checkbox snippet in the list with the refresh payload
                        (adapter as? HelperAdapter<*, *>)?.let { adapterInternal ->
                            val items = adapterInternal.items
                            // Only the first ImageTextCheckBox3Data row is refreshed, and with the
                            // Refresh payload so that row rebinds in part; with no such row
                            // nothing happens.
                            items?.withIndex()?.find { it.value is ImageTextCheckBox3Data }?.index?.also {
                                adapter?.notifyItemChanged(it, ZCheckBoxType3Snippet.Payload.Refresh)
                            }
                        }
                    }

                    override fun onZCheckBoxType3BottomButtonClicked(item: ActionItemData?) {
                    }

                    override fun onSubtitleIconClicked(data: ActionItemData?) {
                        viewModel?.onSubtitleIconClicked(data)
                    }

                }))
            )
            // Decorations added later read the rows back through this adapter as HelperAdapter.
            adapter = ItemAdapter(rendererList)
        }

        setupRecyclerViewPadding()

        // Set before the adapter and decorations, with a grid manager that takes span layout
        // settings.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext())
        recyclerView?.adapter = adapter

        setRecyclerViewDecorations()
    }

    private fun setupRecyclerViewPadding() {
        // Flow version v2 uses the loose side padding, every other value, null included, uses the
        // base padding; the bottom padding is the same in both.
        if (initModel?.retryFlowVersion == RETRY_FLOW_VERSION_V2) {
            recyclerView?.let {
                ViewUtils2.setRecyclerPadding(
                    it,
                    leftResId = R.dimen.sushi_spacing_loose,
                    rightResId = R.dimen.sushi_spacing_loose,
                    bottomResId = R.dimen.dimen_20
                )
            }
        } else {
            recyclerView?.let {
                ViewUtils2.setRecyclerPadding(
                    it,
                    leftResId = R.dimen.sushi_spacing_base,
                    rightResId = R.dimen.sushi_spacing_base,
                    bottomResId = R.dimen.dimen_20
                )
            }
        }
    }

    /**
     * Three decorations are stacked: spacing, a per-row background and a per-row border; each
     * reads the row at its position, and an out-of-range position yields null.
     */
    private fun setRecyclerViewDecorations() {

        recyclerView?.apply {
            val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

            // Relies on setUpRecyclerView having created the adapter just before this call.
            addItemDecoration(
                SpacingDecoration(
                    PaymentsSpacingConfiguration(spacing, this@RetryV2BottomSheetFragment.adapter!!)
                )
            )
        }

        recyclerView?.addItemDecoration(
            SnippetBackgroundDecoration(object : SnippetBackgroundDecoration.SnippetDataProvider {
                // Only rows that provide a background colour get one; the colour is resolved
                // against the recycler view's context.
                override fun getBackgroundColor(position: Int): Int? {
                    return getOrNull(position, (adapter as? HelperAdapter<*, *>)?.items)?.let {
                        (it as? BackgroundColorProvider)?.bgColor?.let { colorData ->
                            recyclerView?.context?.let { context ->
                                ViewUtils2.resolveColor(context, colorData)
                            }
                        }
                    }
                }

                // Corner radii come only from rows that are Measurable; other rows return null.
                override fun getTopCornerRadius(position: Int): Float? {
                    return getOrNull(position, (adapter as? HelperAdapter<*, *>)?.items)?.let {
                        (it as? Measurable)?.topRadius
                    }
                }

                override fun getBottomCornerRadius(position: Int): Float? {
                    return getOrNull(position, (adapter as? HelperAdapter<*, *>)?.items)?.let {
                        (it as? Measurable)?.bottomRadius
                    }
                }

                override fun shouldAddShadow(position: Int): Boolean? = null

                override fun getBackgroundHeightProvider(position: Int): Float? = null

                override fun getGradientBackground(position: Int): GradientColorHolder? = null

                override fun getCornerRadiusData(position: Int) : CornerRadiusData? = null

                override fun shouldUseDecoration(position: Int): BorderDecorationToggle? = null

                override fun getSnippetHighlightAlignment(position: Int): String? = null

                override fun getSnippetHighlightColor(position: Int): Int? = null

                override fun getBackgroundMarginLookup(): SnippetBackgroundDecoration.MarginLookup? =
                    null

            })
        )

        recyclerView?.addItemDecoration(BorderItemDecoration(object : BorderItemDecoration.BorderLookup {
            // Uses the first of the row's border colours; when the recycler view has no context
            // the border falls back to transparent.
            override fun getBorderColor(position: Int): Int {
                return recyclerView?.context?.let {
                    val data = getOrNull(
                        position,
                        (adapter as? HelperAdapter<*, *>)?.items
                    ) as? BackgroundItem
                    ViewUtils2.resolveColor(
                        it,
                        data?.border?.colors?.let { colors -> getOrNull(0, colors) }
                    )
                } ?: ResourceUtils.getColor(R.color.color_transparent)
            }

            // A list is returned only when the row has more than one border colour: two colours
            // give two resolved ints, while zero or one gives null and leaves the single colour
            // from getBorderColor.
            override fun getBorderColors(position: Int): List<Int>? {
                val list = (getOrNull(position, (adapter as? HelperAdapter<*, *>)?.items) as? BackgroundItem)?.border?.colors?.let {
                    // Colours that fail to resolve for lack of a context are dropped by mapNotNull
                    // rather than failing the row.
                    if(it.size > 1) it else null
                }?.mapNotNull { colorData ->
                    recyclerView?.context?.let { context ->
                        ViewUtils2.resolveColor(context, colorData)
                    }
                }?.toList()
                return list
            }

            // Border width and radius come in dp and are converted to pixels here.
            override fun getBorderWidth(position: Int): Float? {
                return (getOrNull(position, (adapter as? HelperAdapter<*, *>)?.items) as? BackgroundItem)?.border?.width?.let {
                    ViewUtils2.dpToPx(it).toFloat()
                }
            }

            override fun getBorderPathEffect(position: Int): PathEffect? {
                return null
            }

            override fun getBorderRadius(position: Int): Float? {
                return (getOrNull(position, (adapter as? HelperAdapter<*, *>)?.items) as? BackgroundItem)?.border?.radius?.let {
                    ViewUtils2.dpToPx(it).toFloat()
                }
            }

            override fun shouldUseBorderDecoration(position: Int): BorderDecorationToggle? {
                return null
            }

            fun shouldUseDecoration(position: Int): BorderDecorationToggle? {
                return null
            }

            // Returns the row's own border config, or null when the row is not a BackgroundItem or
            // has no border.
            override fun getBorderConfig(position: Int): Border.Config? {
                val data = getOrNull(
                    position,
                    (adapter as? HelperAdapter<*, *>)?.items
                ) as? BackgroundItem
                return data?.border?.config
            }

            override fun getBorderMarginLookup(): BorderItemDecoration.BorderMarginLookup? {
                return null
            }
        }))

    }

    /**
     * The checkbox data object is changed in place, with wrap-content text layout, femto top and
     * bottom padding and top radius turned from dp to px, before it is bound.
     */
    private fun setupBottomContainerStickyCheckbox(container: RetrySheetBottomContainer?){
        bottomContainerStickyCheckbox?.visibility = View.VISIBLE

        // These settings are applied to the data before setData, so the bound view picks them up.
        container
            ?.bottomCheckboxContainer
            ?.shouldTitleSubtitleLayoutWrapContent = true

        container
            ?.bottomCheckboxContainer
            ?.layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_femto,
                paddingBottom = R.dimen.sushi_spacing_femto
            )

        // After this step topRadius holds pixels, not dp.
        container?.bottomCheckboxContainer?.let { checkbox ->
            val radiusPx: Float? = checkbox.topRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
            checkbox.topRadius = radiusPx
        }

        // The view model is passed as the snippet's interaction, so checkbox taps in the footer go
        // straight to it.
        bottomContainerStickyCheckbox?.setSnippetInteraction(viewModel)

        bottomContainerStickyCheckbox?.setData(
            container
                ?.bottomCheckboxContainer
        )

        // Inner views are found after setData, and the margins set on them here follow the bind.
        val titleView = bottomContainerStickyCheckbox?.findViewById<ZTextView>(R.id.title)
        val subtitleView = bottomContainerStickyCheckbox?.findViewById<ZTextView>(R.id.subtitle)
        val checkboxView = bottomContainerStickyCheckbox?.findViewById<ZCheckBox>(R.id.checkbox)

        ViewUtils2.setMarginsRes(titleView, topRes = R.dimen.sushi_spacing_micro)
        ViewUtils2.setMarginsRes(subtitleView, topRes = R.dimen.sushi_spacing_nano)
        ViewUtils2.setMarginsRes(checkboxView, topRes = R.dimen.sushi_spacing_nano)

        // A tap on the title runs the click action of the title's icon and records the tap.
        titleView?.setOnClickListener {
            viewModel?.handleClickAction(container?.bottomCheckboxContainer?.titleData?.iconData?.clickAction)
            viewModel?.trackBottomContainerCheckboxIconTapEvent("tap")
        }
    }

    /**
     * A null container hides the whole footer; otherwise each part shows or hides by whether its
     * data is present.
     */
    private fun setBottomContainerData(container: RetrySheetBottomContainer?) {

        if(container == null) {
            bottomContainer?.visibility = View.GONE
            return
        }

        bottomContainer?.visibility = View.VISIBLE

        // A missing sticky checkbox is hidden, so a checkbox from an earlier bind does not stay on
        // screen.
        if(container.bottomCheckboxContainer != null) {
            setupBottomContainerStickyCheckbox(container)
        } else {
            bottomContainerStickyCheckbox?.visibility = View.GONE
        }

        if(container.checkoutButton != null) {
            genericCartButton?.visibility = View.VISIBLE

            // The cart button is bound only when the view model can build data for it, but the
            // click listener is attached either way.
            viewModel?.formGenericCartButtonData(container.checkoutButton)?.let { genericData ->

                genericCartButton?.bind(genericData)

            }

            handleCheckoutButtonClickAction(container.checkoutButton)

        } else {

            genericCartButton?.visibility = View.GONE

        }

        // Each bottom button's visibility follows its own data, and its tap sends that button's
        // click action and id to the view model.
        bottomButton1?.updateVisibility(container.bottomButton1, com.application.services.partner.R.dimen.dimen_0)

        bottomButton1?.let {
            ViewUtils2.bindAction(it, container.bottomButton1) {
                viewModel?.handleBottomButtonClickAction(
                    container.bottomButton1?.clickAction,
                    container.bottomButton1?.id
                )
            }
        }

        bottomButton2?.updateVisibility(container.bottomButton2, com.application.services.partner.R.dimen.dimen_0)

        bottomButton2?.let {
            ViewUtils2.bindAction(it, container.bottomButton2) {
                viewModel?.handleBottomButtonClickAction(
                    container.bottomButton2?.clickAction,
                    container.bottomButton2?.id
                )
            }
        }

    }

    /**
     * Activity results reach the fragment and are passed unchanged to the view model with request
     * code, result code and data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds the OK result from a payment page result: its data and trigger action, a status of
     * retry and the view model's proceed flag, and then the view model's extras.
     */
    private fun handlePaymentPageResult(paymentPageResultData: PaymentPageResultData?) {
        val intent = Intent()
        intent.putExtra(
            "payment_page_result_data",
            paymentPageResultData?.data
        )
        intent.putExtra(
            "payment_page_result_trigger_action_data",
            paymentPageResultData?.triggerAction
        )
        // Every result built here carries status retry, whatever the payment page returned.
        intent.putExtra(
            "status",
            "retry"
        )
        // The flag comes from the view model and is null when the view model is missing.
        intent.putExtra(
            "should_not_proceed_to_payment",
            viewModel?.shouldNotProceedToPayment()
        )

        // The view model adds its data last, after the fixed extras, so a key it shares with them
        // replaces their value.
        viewModel?.updateDataInIntent(intent)

        // Result and finish run only on a live activity, so a result arriving after teardown is
        // dropped.
        actionOnRunningActivity {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Handlers take the fragment as an argument, so the observers and other callers can reach its
     * private members without capturing the fragment in a lambda.
     */
    companion object {
        /** A tap on the cross button: tracked, then the sheet is dismissed (PromoClickRouter kind 2). */
        @JvmStatic
        fun onViewClicked(fragment: RetryV2BottomSheetFragment, @Suppress("UNUSED_PARAMETER") view: View?) {
            fragment.viewModel?.trackBottomsheetDismiss()
            fragment.dismiss()
        }

        const val TAG = "RetryV2BottomSheetFragment"
        /**
         * Request code for opening the payments page; onActivityResult passes results to the view
         * model with the code unchanged.
         */
        const val REQUEST_SELECT_PAYMENTS_PAGE = 9901
        /**
         * Compared with initModel.retryFlowVersion to choose the list padding.
         */
        const val RETRY_FLOW_VERSION_V2 = "v2"

        /** Sets [dialog]'s initial sheet height (the default ratio) once [view] is laid out. */
        @JvmStatic
        fun onInitialHeightSet(dialog: RetryV2BottomSheetFragment, view: View) = with(dialog) { view.setInitialHeight() }

        /**
         * Copies the caller's fields into one RetryV2InitModel and stores it under INIT_MODEL, the
         * key init reads it back from.
         */
        @JvmStatic
        fun newInstance(args: Bundle, retryFlowVersion: String?): RetryV2BottomSheetFragment =
            RetryV2BottomSheetFragment().apply {
                val bundle = Bundle()
                // Missing string keys become null, the two serializables become null when absent
                // or of another type, and a missing fallback flag reads as false.
                val initData = RetryV2InitModel(
                    paymentMethodRequest = args.getSerializable("payment_method_request") as? PaymentMethodRequest,
                    paymentInstrument = args.getSerializable("payment_instrument") as? PaymentInstrument,
                    message = args.getString("message"),
                    trackId = args.getString("track_id"),
                    flowType = args.getString("flow_type"),
                    orderId = args.getString("order_id"),
                    isFallbackPaymentMethod = args.getBoolean("is_fallback_payment_method"),
                    retryFlowVersion = retryFlowVersion
                )
                // Serializing the model into the arguments lets the fragment rebuild it from its
                // arguments when it is recreated.
                bundle.putSerializable(
                    INIT_MODEL,
                    initData
                )
                arguments = bundle
            }

        const val INIT_MODEL = "init_model"

        /**
         * When the event carries a RetryPaymentMethodRequest the view model's init model is
         * updated first; the page is refetched with true whatever the event carries.
         */
        private fun onRefreshEvent(thisRef: RetryV2BottomSheetFragment, event: Event) {
            // Any other event payload, null included, is ignored, and the refetch still happens.
            val model = event.data as? RetryPaymentMethodRequest
            model?.let {
                thisRef.viewModel?.updateInitModel(model)
            }
            thisRef.viewModel?.fetchPageData(true)
        }

        /** The first bottom button's tap for [container] (PaymentMethodOptionClickListener's last kind). */
        @JvmStatic
        fun onBottomContainerClicked(fragment: RetryV2BottomSheetFragment, container: RetrySheetBottomContainer, @Suppress("UNUSED_PARAMETER") view: View?) {
            fragment.viewModel?.handleBottomButtonClickAction(
                container.bottomButton1?.clickAction,
                container.bottomButton1?.id
            )
        }

        /** The second bottom button's tap for [container]: its action and id go to the view model. */
        @JvmStatic
        fun onBottomButton2Clicked(fragment: RetryV2BottomSheetFragment, container: RetrySheetBottomContainer, @Suppress("UNUSED_PARAMETER") view: View?) {
            fragment.viewModel?.handleBottomButtonClickAction(
                container.bottomButton2?.clickAction,
                container.bottomButton2?.id
            )
        }

        // The view model's values under the names the shrinker-merged observers (RetryV2ActionObserver,
        // RetryV2EventObserver, RetryV2ResultObserver, RetryV2VisibilityObserver) and
        // RetryDeferredRunnable call, each handed to the handler the fragment's own observer uses;
        // the three flags are taken in the order the fragment observes them.

        /** A tapped action item (RetryV2ActionObserver kind 0). */
        @JvmStatic
        fun onActionItemReceived(fragment: RetryV2BottomSheetFragment, actionItem: ActionItemData?) =
            onActionItemClicked(fragment, actionItem)

        /** The page's background colour (RetryV2ActionObserver kind 1). */
        @JvmStatic
        fun onColorUpdated(fragment: RetryV2BottomSheetFragment, colorData: ColorData) =
            onPageColorChanged(fragment, colorData)

        /** Loading (true) or error (false) look of the overlay (RetryV2ActionObserver kind 2). */
        @JvmStatic
        fun onActionStateChanged(fragment: RetryV2BottomSheetFragment, errorOrLoading: Boolean) =
            onLoadingOrErrorChanged(fragment, errorOrLoading)

        /** The view model's request to close the page (RetryV2ActionObserver's other kind). */
        @JvmStatic
        fun onSignalReceived(fragment: RetryV2BottomSheetFragment, unit: Unit) = onFinishRequested(fragment, unit)

        /** A refresh event: refetches the page (RetryV2EventObserver kind 0). */
        @JvmStatic
        fun onEventReceived(fragment: RetryV2BottomSheetFragment, event: Event) = onRefreshEvent(fragment, event)

        /** The sheet's height as a share of the screen, applied once posted (RetryV2EventObserver kind 1). */
        @JvmStatic
        fun onAmountUpdated(fragment: RetryV2BottomSheetFragment, ratio: Double?) {
            // Posting lets pending layout finish before the height is worked out.
            fragment.view?.post { onBottomSheetHeightResolved(fragment, ratio) }
        }

        /** The picked payment option, returned to the caller (RetryV2EventObserver kind 2). */
        @JvmStatic
        fun onResultDataUpdated(fragment: RetryV2BottomSheetFragment, resultData: PaymentOptionsUtils.ResultData) =
            onPaymentOptionResult(fragment, resultData)

        /** A toast message (RetryV2EventObserver's other kind). */
        @JvmStatic
        fun onTextUpdated(fragment: RetryV2BottomSheetFragment, message: String?) = onToastMessage(fragment, message)

        /** The list's rows (RetryV2ResultObserver kind 0). */
        @JvmStatic
        fun onItemsUpdated(fragment: RetryV2BottomSheetFragment, items: List<UniversalRvData>) =
            onRvItemsChanged(fragment, items)

        /** The bottom container (RetryV2ResultObserver kind 2). */
        @JvmStatic
        fun onBottomContainerUpdated(fragment: RetryV2BottomSheetFragment, bottomContainer: RetrySheetBottomContainer?) =
            onBottomContainerChanged(fragment, bottomContainer)

        /** The result intent, returned to the caller (RetryV2ResultObserver's other kind). */
        @JvmStatic
        fun onIntentReceived(fragment: RetryV2BottomSheetFragment, resultIntent: Intent?) =
            onResultIntentReady(fragment, resultIntent)

        /** Whether the overlay shows (RetryV2VisibilityObserver kind 0). */
        @JvmStatic
        fun onVisibilityChanged(fragment: RetryV2BottomSheetFragment, isVisible: Boolean) =
            onNoContentVisibilityChanged(fragment, isVisible)

        /** Whether the refresh progress shows (RetryV2VisibilityObserver kind 1). */
        @JvmStatic
        fun onSecondaryVisibilityChanged(fragment: RetryV2BottomSheetFragment, isLoading: Boolean?) =
            onRefreshProgressChanged(fragment, isLoading)

        /** Opens the payments page with the bundle (RetryV2VisibilityObserver's other kind). */
        @JvmStatic
        fun onBundleReceived(fragment: RetryV2BottomSheetFragment, bundle: Bundle) =
            onOpenSelectPaymentsPage(fragment, bundle)

        /** The sheet height step setBottomSheetHeight posts (RetryDeferredRunnable's other kind). */
        @JvmStatic
        fun onDeferredViewUpdate(fragment: RetryV2BottomSheetFragment, height: Int, view: View) =
            fragment.applyBottomSheetHeight(height, view)

        /** The height the view model resolved, applied once posted (onBottomSheetHeightResolved). */
        @JvmStatic
        fun updateBottomSheetHeight(fragment: RetryV2BottomSheetFragment?, ratio: Double?) {
            // A null fragment is ignored.
            fragment?.let { onBottomSheetHeightResolved(it, ratio) }
        }

        /**
         * With a ratio, the sheet height is set from the screen height, so 0.5 on a 2000 px screen
         * gives 1000 px plus the header as peek; with null ratio the root view just wraps its
         * content.
         */
        private fun onBottomSheetHeightResolved(thisRef: RetryV2BottomSheetFragment, ratio: Double?) {
            thisRef.apply {
                view?.let { rootView ->
                    ratio?.let {
                        // This goes through setBottomSheetHeight, which posts again before
                        // measuring the header.
                        setBottomSheetHeight(rootView, getDialogHeight(it))
                    } ?: rootView.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }

        private fun onPageColorChanged(thisRef: RetryV2BottomSheetFragment, colorData: ColorData) {
            thisRef.setPageColor(colorData)
        }

        /**
         * The whole list is replaced with the view model's latest rows.
         */
        private fun onRvItemsChanged(thisRef: RetryV2BottomSheetFragment, items: List<UniversalRvData>) {
            thisRef.adapter?.replaceItems(items)
        }

        /**
         * The payments page is opened from the host activity with the given bundle as extras and
         * REQUEST_SELECT_PAYMENTS_PAGE as request code, and only while that activity is running.
         */
        private fun onOpenSelectPaymentsPage(thisRef: RetryV2BottomSheetFragment, bundle: Bundle) {
            thisRef.apply {
                actionOnRunningActivity {
                    // The intent comes from PaymentOptionsUtils with the running activity as
                    // context.
                    val intent = PaymentOptionsUtils.getPaymentsPageIntent(this)
                    intent.putExtras(bundle)
                    startActivityForResult(
                        intent,
                        REQUEST_SELECT_PAYMENTS_PAGE
                    )
                }
            }
        }

        /**
         * A null message falls back to the generic payments error string.
         */
        private fun onToastMessage(thisRef: RetryV2BottomSheetFragment, message: String?) {
            thisRef.apply {
                actionOnRunningActivity {
                    Toast.makeText(
                        this,
                        message ?: getString(R.string.payments_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        /**
         * True shows the loading state and false the error state; the error state gets the running
         * activity.
         */
        private fun onLoadingOrErrorChanged(thisRef: RetryV2BottomSheetFragment, errorOrLoading: Boolean) {
            thisRef.apply {
                actionOnRunningActivity {
                    if (errorOrLoading)
                        paymentsNcv?.setLoadingState()
                    else
                        paymentsNcv?.setErrorState(this)
                }
            }
        }


        private fun onBottomContainerChanged(
            thisRef: RetryV2BottomSheetFragment,
            bottomContainer: RetrySheetBottomContainer?,
        ) {
            thisRef.setBottomContainerData(bottomContainer)
        }

        /**
         * Only the overlay's visibility changes here; whether it shows loading or error is set by
         * onLoadingOrErrorChanged.
         */
        private fun onNoContentVisibilityChanged(thisRef: RetryV2BottomSheetFragment, isVisible: Boolean) {
            thisRef.paymentsNcv?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        /** The payments page's result action (RetryV2ResultObserver kind 1). */
        @JvmStatic
        fun onPaymentPageResult(
            thisRef: RetryV2BottomSheetFragment,
            paymentPageResultData: PaymentPageResultData?
        ) {
            thisRef.handlePaymentPageResult(paymentPageResultData)
        }

        private fun onPaymentOptionResult(thisRef: RetryV2BottomSheetFragment, resultData: PaymentOptionsUtils.ResultData) {
            thisRef.setResultAndFinish(resultData)
        }

        /**
         * Null counts as not loading, so the overlay is hidden unless the value is exactly true.
         */
        private fun onRefreshProgressChanged(thisRef: RetryV2BottomSheetFragment, isLoading: Boolean?) {
            if(isLoading == true)
                thisRef.refreshProgressContainer?.visibility = View.VISIBLE
            else
                thisRef.refreshProgressContainer?.visibility = View.GONE
        }

        /**
         * Action items resolve with the fragment's context and a callback bound to this fragment;
         * with no context the item is dropped.
         */
        private fun onActionItemClicked(thisRef: RetryV2BottomSheetFragment, actionItem: ActionItemData?) {
            thisRef.context?.let {
                resolveActionItem(it, actionItem, actionContext = ResolveActionItemCallback(fragment = thisRef))
            }
        }

        /**
         * The intent built by the view model is returned unchanged as OK; it may be null.
         */
        private fun onResultIntentReady(thisRef: RetryV2BottomSheetFragment, resultIntent: Intent?) {
            thisRef.actionOnRunningActivity {
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

        /**
         * Closes the host activity without setting a result.
         */
        private fun onFinishRequested(thisRef: RetryV2BottomSheetFragment, unit: Unit) {
            thisRef.actionOnRunningActivity {
                finish()
            }
        }

    }
}
