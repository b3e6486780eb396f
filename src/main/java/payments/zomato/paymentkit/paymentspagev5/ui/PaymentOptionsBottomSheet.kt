/*
 * Shows a list of payment options in a bottom-sheet dialog and returns the chosen method to the
 * host activity. getInstance stores a serialized init model in the arguments, and onCreate reads
 * it back. onViewCreated then binds the views, builds the view model, adapter and list
 * decorations, registers observers and only then starts the fetch. From that point the view
 * model's LiveData drives the list, header, bottom button, overlay, click actions and the final
 * result. The sheet is capped at a fraction of screen height, and fixDialogHeight shrinks the list
 * after each layout so the header, list and bottom container fit under that cap. A selection sets
 * RESULT_OK on the activity and finishes it, and any dismissal also finishes the activity.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.android.zcommons.utils.dispatchRvPayloads
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable as CornerRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle as DecorationConfig
import com.zomato.ui.lib.data.GradientColorHolder as BackgroundGradientData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.applyBottomSheetStyle
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentsRendererListHelper
import payments.zomato.paymentkit.common.PaymentsSpacingConfiguration
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.snippets.getPaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsFetcherImpl
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

class PaymentOptionsBottomSheet : BaseBottomSheetProviderFragment() {

    /**
     * Read in onCreate from the INIT_MODEL entry. getViewModelImpl dereferences it with !!, so it
     * must be non-null before the view model is first created.
     */
    private var initModel: PaymentOptionsInitModel? = null

    private var bottomViewContainer: FrameLayout? = null
    private var dataContainer: View? = null
    private var crossButtonContainer: FrameLayout? = null
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var title: StaticTextView? = null
    private var subtitle: StaticTextView? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var bottomButton: ZButtonWithLoader? = null
    private var crossButton: ZIconFontTextView? = null
    /**
     * Built in setupUniversalAdapter from the view model's renderers. It stays null if the view
     * model is null, and then initializeViews adds no decorations.
     */
    private var adapter: ItemAdapter? = null
    private var viewModel: PaymentOptionsVM? = null
    /**
     * Fraction of screen height the sheet may use. For example, a 2000 px screen gives
     * getMaxHeight() = (2000 * 0.80).toInt() = 1600 px.
     */
    private var SHEET_MAX_HEIGHT_RATIO: Double = 0.80
    /**
     * Container shown during a refresh. initializeViews gives it a touch listener that consumes
     * every touch so the list underneath cannot be used.
     */
    private var refreshProgressContainer: View? = null
    private var refreshProgressBar: ProgressBar? = null

    companion object {
        /** Hands an observed value on to the observer's callback (ObserverDispatcherV2 kind 25). */
        @JvmStatic
        fun <T> relayObserverValueAlt(value: T, callback: (T) -> Unit) = callback(value)

        /** Hands an observed value on to the observer's callback (CallbackChangeObserver kind 24). */
        @JvmStatic
        fun <T> relayObserverValue(value: T, callback: (T) -> Unit) = callback(value)

        /**
         * Tag string for this sheet.
         */
        const val TAG = "PaymentOptionsBottomSheet"
        /**
         * A touch routed through the shared touch listener: it is consumed, as the page's progress
         * overlay consumes every touch while it shows.
         */
        @JvmStatic
        fun handleTouch(@Suppress("UNUSED_PARAMETER") view: View?, @Suppress("UNUSED_PARAMETER") event: android.view.MotionEvent?): Boolean = true

        /**
         * Bundle key under which getInstance stores the PaymentOptionsInitModel and onCreate reads
         * it back.
         */
        const val INIT_MODEL = "init_model"
        /**
         * Delay in milliseconds before fixDialogHeight measures, giving pending layout passes time
         * to settle.
         */
        const val FIX_HEIGHT_DELAY = 100L

        /**
         * Fits [sheet]'s list under the height cap again and expands the sheet (after
         * FIX_HEIGHT_DELAY, once its views are measured).
         */
        fun refitDialogHeight(sheet: PaymentOptionsBottomSheet) = sheet.fixDialogHeight()


        /**
         * Builds a sheet whose arguments hold a serialized init model of page type BOTTOMSHEET
         * with the given request and endpoint. Passing it through arguments lets the framework
         * recreate the fragment with the same model.
         */
        fun getInstance(
            paymentMethodRequest: PaymentMethodRequest,
            endpoint: String
        ): PaymentOptionsBottomSheet {
            val paymentOptionsBottomSheet = PaymentOptionsBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(
                INIT_MODEL, PaymentOptionsInitModel(
                    PaymentOptionsPageType.BOTTOMSHEET, paymentMethodRequest, null, null, endpoint
                )
            )
            paymentOptionsBottomSheet.arguments = bundle

            return paymentOptionsBottomSheet
        }

    }

    /**
     * Runs FIX_HEIGHT_DELAY ms later. If the sheet's root is at or above the height cap, it sets
     * the list height to whatever the cap leaves after the other parts. In every case it then
     * forces the sheet open. Each caller schedules its own run, so several calls mean several
     * runs. If the view is already gone, nothing is scheduled.
     */
    private fun fixDialogHeight() {
        view?.postDelayed({
            // The view is looked up again because the fragment may have lost its view during the
            // delay.
            val rootView = view ?: return@postDelayed
            val rootViewHeight = rootView.height
            val maxHeight = getMaxHeight()
            if (rootViewHeight >= maxHeight) {
                // Despite its name, this holds the cross button container's height.
                val dataContainerHeight = crossButtonContainer?.getViewHeightWithMarginAndVisibility() ?: 0
                val bottomContainerHeight = bottomViewContainer?.getViewHeightWithMarginAndVisibility() ?: 0
                val titleHeight = title?.getViewHeightWithMarginAndVisibility() ?: 0
                val subtitleHeight = subtitle?.getViewHeightWithMarginAndVisibility() ?: 0
                val rvHeight = recyclerView?.let { ViewUtils2.getViewHeight(it) } ?: 0
                // Difference between what ViewUtils2.getViewHeight reports for the list and its
                // measured height. It is subtracted so that extra space is kept as well.
                val rvPaddingHeight = rvHeight - (recyclerView?.measuredHeight ?: 0)

                // Example: cap 1600, bottom 200, cross container 100, title 60, subtitle 40 and
                // padding 32 leave 1600-200-100-60-40-32 = 1168 px for the list.
                val maxAllowedHeightForRv =
                    maxHeight - bottomContainerHeight - dataContainerHeight - titleHeight - subtitleHeight - rvPaddingHeight
                ViewUtils.setViewHeight(recyclerView, maxAllowedHeightForRv)
            }
            // The root's parent must be the view that carries the BottomSheetBehavior.
            // BottomSheetBehavior.from throws if it has none.
            val bottomSheetView = rootView.parent as View
            BottomSheetBehavior.from(bottomSheetView).run {
                // Expanded with skipCollapsed, so the sheet skips the collapsed state, both when
                // opening and when swiped down.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }, FIX_HEIGHT_DELAY)
    }

    private fun getMaxHeight(): Int {
        return (ViewUtils2.getScreenHeight() * SHEET_MAX_HEIGHT_RATIO).toInt()
    }

    /**
     * Counts only views whose visibility is VISIBLE. INVISIBLE and GONE views add 0 to the height
     * sum.
     */
    private fun View.getViewHeightWithMarginAndVisibility(): Int =
        if (isVisible) ViewUtils2.getViewHeight(this) else 0


    /**
     * The factory runs only when this fragment has no stored PaymentsOptionsViewModelImpl yet, so
     * a recreated view reuses the existing model. It requires initModel to be set and the fragment
     * to be attached to an activity, since both are dereferenced with !!.
     */
    private fun getViewModelImpl(): PaymentOptionsVM {
        return ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The Retrofit service feeds PaymentOptionsFetcherImpl, which the view model
                    // uses for its network calls.
                    val apiService =
                        RetrofitHelper.createService(PaymentsV5ApiService::class.java, "payments")
                    val interactor = PaymentOptionsFetcherImpl(apiService)

                    return PaymentsOptionsViewModelImpl(
                        interactor, initModel!!, activity!!.getPaymentsSnippetInteractionProvider()
                    ) as T
                }
            })[PaymentsOptionsViewModelImpl::class.java]

    }

    private fun initializeViewModel() {
        viewModel = getViewModelImpl()
    }

    private fun initializeViews() {

        // The layout manager asks the adapter for the item at each position when configuring
        // spans. The adapter is read when each call happens, so it does not matter that the
        // adapter is attached after this.
        recyclerView?.setLayoutManager(
            SpanLayoutConfigGridLayoutManager(
                requireContext(),
                interaction = object : SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
                    override fun getItemAtPosition(position: Int): Any? {
                        return adapter?.getItem(position)
                    }
                })
        )


        recyclerView?.setAdapter(adapter)
        // Plays the fall-in layout animation when the list lays out its items.
        AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_fall, recyclerView)

        adapter?.let { nonNullAdapter ->
            recyclerView?.addItemDecoration(
                SpacingDecoration(
                    PaymentsSpacingConfiguration(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side), nonNullAdapter
                    )
                )
            )
            recyclerView?.addItemDecoration(
                SnippetBackgroundDecoration(
                    object : SnippetBackgroundDecoration.SnippetDataProvider {
                        override fun getBackgroundColor(position: Int): Int? {
                            // Returns a color only for items that provide one. Returns null for
                            // out-of-range positions and when the fragment has no context.
                            val item = ListUtils.getItemOrNull(position, nonNullAdapter.items)
                            // V3ImageTextSnippetType6Data items never get a decoration background
                            return (item as? BackgroundColorProvider)?.bgColor
                                ?.takeIf { item !is V3ImageTextSnippetType6Data }
                                ?.let { bgColor -> context?.let { ViewUtils2.resolveColor(it, bgColor) } }
                        }

                        override fun getBackgroundHeightProvider(position: Int): Float? = null

                        override fun getBackgroundMarginLookup(): SnippetBackgroundDecoration.MarginLookup? = null

                        override fun getBottomCornerRadius(position: Int): Float? =
                            (ListUtils.getItemOrNull(position, nonNullAdapter.items) as? CornerRadiusProvider)?.bottomRadius

                        override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

                        override fun getGradientBackground(position: Int): BackgroundGradientData? = null

                        override fun getSnippetHighlightAlignment(position: Int): String? = null

                        override fun getSnippetHighlightColor(position: Int): Int? = null

                        override fun getTopCornerRadius(position: Int): Float? =
                            (ListUtils.getItemOrNull(position, nonNullAdapter.items) as? CornerRadiusProvider)?.topRadius

                        override fun shouldAddShadow(position: Int): Boolean? = null

                        override fun shouldUseDecoration(position: Int): DecorationConfig? = null
                    })
            )
        }

        // Styles the dialog with the data and cross containers. The lambda dismisses the sheet,
        // which through onDismiss also finishes the activity.
        applyBottomSheetStyle(
            dialog, dataContainer, crossButtonContainer, crossButton
        ) {
            dismiss()
        }
        dataContainer?.let { container ->
            container.setBackgroundColor(
                ViewUtils2.resolveColorToken(
                    container.context, ColorToken.COLOR_BACKGROUND_SECONDARY
                )
            )
        }

        bottomButton?.let {
            // The button data is read from the bottom container LiveData each time it is needed,
            // and clicks go to the view model.
            ViewUtils2.bindButtonWithLoader(it, {
                viewModel?.bottomContainerLD?.value?.buttonData
            }, View.OnClickListener {
                viewModel?.onBottomButtonClicked()
            })
        }
        // Consume all touches while the refresh progress is shown
        refreshProgressContainer?.setOnTouchListener { _, _ -> true }
    }

    /**
     * Non-null data shows the rounded bottom container and binds the button, then refits the
     * height after the button has been posted for layout. Null data hides the container, which
     * removes its height from fixDialogHeight's sum.
     */
    private fun setBottomContainer(bottomContainerData: PaymentOptionsPageResponse.BottomContainerData?) {
        bottomContainerData?.let { data ->
            bottomViewContainer?.visibility = View.VISIBLE
            ViewUtils2.setRoundedCorners(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                0,
                bottomViewContainer
            )
            bottomButton?.let { button -> ZButtonWithLoader.bindDataAndVisibility(button, data.buttonData) }
            bottomButton?.post {
                fixDialogHeight()
            }
        } ?: run {
            // Reached when there is no data or no bottom button
            bottomViewContainer?.visibility = View.GONE
        }
    }

    /**
     * Despite its name, this sets the behavior's maximum height, not its peek height, to the same
     * cap getMaxHeight gives fixDialogHeight.
     */
    private fun setBottomSheetPeekHeight(view: View) {
        val bottomSheetView = view.parent as View
        BottomSheetBehavior.from(bottomSheetView).maxHeight = getMaxHeight()
    }

    /**
     * The chosen method's key becomes the extra's name and its data the value. The activity is
     * then finished with RESULT_OK.
     */
    private fun setResultAndFinish(resultData: PaymentOptionsUtils.ResultData) {
        val intent = Intent()
        intent.putExtra(resultData.paymentMethod, resultData.paymentMethodData)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /** Shows [header] in the sheet's top container (as setTopContainer). */
    fun applyTopContainer(header: PaymentsNavigationHeaderData?) = setTopContainer(header)

    /**
     * The title and subtitle are bound with primary and secondary text colors from the header's
     * title and subtitle models.
     */
    private fun setTopContainer(headerZHeader: PaymentsNavigationHeaderData?) {
        StaticViewBinder.bindText(
            title,
            TextData3.fromTextModel(
                type = 35,
                textModel = headerZHeader?.titleData,
                textColorAttr = R.attr.color_text_primary
            )
        )
        StaticViewBinder.bindText(
            subtitle,
            TextData3.fromTextModel(
                type = 13,
                textModel = headerZHeader?.subtitleData,
                textColorAttr = R.attr.color_text_secondary
            )
        )

    }

    private fun setupObservers() {
        // Null lists are ignored. After a new list is laid out, the height is refitted, and that
        // refit itself waits FIX_HEIGHT_DELAY more.
        viewModel?.rvItemsLD?.observeLiveData(viewLifecycleOwner) {
            if (it != null) {
                adapter?.replaceItems(it)
                recyclerView?.let { rv ->
                    ViewUtils2.runAfterLayout(rv) {
                        fixDialogHeight()
                    }
                }
            }
        }

        viewModel?.headerLD?.observeLiveData(viewLifecycleOwner, this::setTopContainer)
        viewModel?.bottomContainerLD?.observeLiveData(viewLifecycleOwner, this::setBottomContainer)
        viewModel?.overlayLD?.observeLiveData(viewLifecycleOwner) {
            overlay?.setItem(it)
        }
        viewModel?.overlayVisibilityStateLD?.observeLiveData(viewLifecycleOwner) {
            // Expects a non-null Boolean, because the !! throws on null.
            overlay?.visibility = if (it!!) View.VISIBLE else View.GONE
        }
        viewModel?.resolveClickAction?.observeLiveData(viewLifecycleOwner) { actionItemData ->
            if (!isAdded) return@observeLiveData
            val activity = activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return@observeLiveData
            }
            resolveActionItem(activity, actionItemData, viewModel)
        }
        viewModel?.bottomButtonEnabledStateLD?.observe(viewLifecycleOwner) {
            bottomButton?.setButtonEnabled(it!!)
        }

        // Payloads are passed to the adapter as partial updates to existing rows rather than
        // replacing the list.
        viewModel?.payloadsLD?.observe(viewLifecycleOwner) {
            adapter?.apply {
                dispatchRvPayloads(it!!, this)
            }
        }

        // Ends the flow: the chosen method is returned to the activity, which then finishes.
        viewModel?.setResultAndFinish?.observeLiveData(viewLifecycleOwner) {
            setResultAndFinish(it!!)
        }
    }

    /**
     * Creates the adapter from renderers bound to the view model, so it must run after
     * initializeViewModel.
     */
    private fun setupUniversalAdapter() {
        viewModel?.run {
            adapter = ItemAdapter(
                PaymentsRendererListHelper.getCommonVerticalRendererList(this)
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from screens started by resolved actions are passed on to the view model after
        // the base handling.
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state is read before arguments, so INIT_MODEL is looked up in the saved bundle
        // when one exists. If the bundle has no model, it is read from the arguments instead.
        val bundle: Bundle? = savedInstanceState ?: arguments
        initModel = (bundle?.getSerializable(INIT_MODEL)
            ?: arguments?.getSerializable(INIT_MODEL)) as? PaymentOptionsInitModel
        // Set in onCreate so the style applies when the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with an AppTheme-based context so the layout's theme attributes resolve against
        // that theme.
        val themedContext = createThemedContext(R.style.AppTheme, activity)
        val inflate = View.inflate(themedContext, R.layout.payments_options_bottomsheet, container)
        ViewUtils2.setRoundedCorners(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), 0, inflate)
        return inflate
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissing in any way also closes the host activity. If setResultAndFinish has not run,
        // no result is set here.
        activity?.finish()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        overlay = view.findViewById(R.id.overlay)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        recyclerView = view.findViewById(R.id.recycler_view)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomViewContainer = view.findViewById(R.id.bottom_view_container)
        dataContainer = view.findViewById(R.id.data_container)
        crossButton = view.findViewById(R.id.cross_button)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        refreshProgressBar = view.findViewById(R.id.refresh_progress_bar)
        // Caps the sheet before any content arrives. view.parent must already be the sheet
        // container here.
        setBottomSheetPeekHeight(view)
        // Order matters: the adapter needs the view model, initializeViews needs the adapter, and
        // observers must be registered before the fetch so its results are received.
        initializeViewModel()
        setupUniversalAdapter()
        initializeViews()
        setupObservers()
        viewModel?.fetchPaymentsBottomSheetResponse()
    }
}
