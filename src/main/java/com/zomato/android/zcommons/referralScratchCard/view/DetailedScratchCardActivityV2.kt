/*
 * Shows a single scratch card as a translucent full-screen page. The intent's InitModel either
 * supplies the card data or a page id to fetch it, and each of the view model's live data streams
 * is observed by its own small binder that fills in the header, list, overlay, image and buttons.
 * Touches go through onTouchEvent: it runs a gesture detector for swipe-down and tap-to-close,
 * forwards touches over the scratch view in that view's own coordinates, and otherwise falls back
 * to the default handling. On reveal the scratch layer fades, any Lottie background plays, the
 * reveal action runs, and 300 ms later playExitAnimation either finishes at once or moves the card
 * toward the point held in DismissAnimationHolder. Click actions are split by type into API calls,
 * generic bottom sheets and the handler registered for currentTag; a successful API action sets
 * refreshOnStop, so onStop publishes a page-refresh event.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.baseinterface.HeaderHostInterface
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.databinding.ActivityScratchCardDetailedV2Binding
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetTracker
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.referralScratchCard.RewardsAPIService
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardRepoImpl
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardViewModelV2
import com.zomato.android.zcommons.referralScratchCard.domain.ScratchCardViewModel
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.android.zcommons.utils.EventKeyI
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeInLifecycle
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.finishSafely
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.scratchcard.DismissScratchCardAnimationData
import com.zomato.ui.lib.utils.ItemSpacingHelper
import com.zomato.ui.lib.utils.SnippetRendererFactory
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Open so that a subclass can override the enter transition, the shimmer start, the exit animation
 * and the touch fallback; the GenericBottomSheetTracker methods are left empty here.
 */
open class DetailedScratchCardActivityV2 : BaseAppCompactActivity(), GenericBottomSheetTracker,
    HeaderHostInterface {
    /**
     * Snippet list adapter, created in onCreate and null before then.
     */
    var adapter: ItemAdapter? = null
    /**
     * Set by updateOverlay to whether the overlay carries a click action, and cleared on reveal.
     * While it is true the gesture detector is skipped, swipe and tap do not close the page, and
     * playExitAnimation finishes without moving the card.
     */
    private var isBottomSheetShown: Boolean = false
    /**
     * Attached to bottomSheetContainer in onCreate; hideBottomSheet and showScratchCard change its
     * isHideable flag before anything else.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    /**
     * Built at the end of onCreate; until then onTouchEvent's null-safe call passes nothing to it.
     */
    private var gestureDetector: GestureDetectorCompat? = null

    /**
     * Resolved in onCreate from black 500 at alpha 0.15 and painted on dimOverlay; it stays null
     * when resolveColorData returns null.
     */
    var overlayColor: Int? = null

    /** The colour the page background fades out from when the card is dismissed: its current colour, else the overlay's. */
    val startColor: Int
        get() = (binding.container.background as? android.graphics.drawable.ColorDrawable)?.color
            ?: overlayColor ?: defaultOverlayColor

    /**
     * Set in onCreate right after super.onCreate; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityScratchCardDetailedV2Binding

    /** Function form of [binding], as the screen's helpers and subclass call it. */
    fun binding(): ActivityScratchCardDetailedV2Binding = binding

    /**
     * Initialization model for this activity.
     */
    data class InitModel(
        val pageId: Int?,
        val pageTag: String?,
        val cardData: DetailedScratchCardData? = null,
        val forceReveal: Boolean? = false,
        val isSharedElement: Boolean? = false
    ) : Serializable

    /**
     * Read from the "init_model" extra with a safe cast, so a missing extra or one of another type
     * leaves it null, and then nothing is fetched or shown.
     */
    var initModel: InitModel? = null

    /**
     * Typed as the ScratchCardViewModel base but created as DetailedScratchCardViewModelV2 by the
     * factory; getBottomSheetHost hands it out.
     */
    var viewModel: ScratchCardViewModel? = null

    /**
     * Repository over a Retrofit RewardsAPIService built with the network tag for currentTag; it
     * is created on the first read of value, which happens in onCreate.
     */
    private val domainFactoryLazy = lazy {
        DetailedScratchCardRepoImpl(
            RetrofitHelper.createService(
                RewardsAPIService::class.java,
                CommonsRegistry.networkTagFor(currentTag)
            )
        )
    }

    override fun onCreate(bundle: Bundle?) {

        window.attributes.dimAmount = 0f  // no dimming behind

        // A fast fade replaces the default opening transition.
        overridePendingTransition(
            R.anim.fade_in_fast,
            R.anim.fade_out_fast
        )

        super.onCreate(bundle)
        // Inflated before the view model observers are registered, because each of them writes
        // into the binding.
        binding = ActivityScratchCardDetailedV2Binding.inflate(layoutInflater)
        val factory =
            DetailedScratchCardViewModelV2.ScratchCardViewModelFactory(domainFactoryLazy.value)
        // ViewModelProvider returns the same instance after a configuration change, so a recreated
        // activity observes data that already exists.
        viewModel = ViewModelProvider(
            this,
            factory
        )[DetailedScratchCardViewModelV2::class]
        setContentView(binding.root)

        initModel = intent.getSerializableExtra("init_model") as? InitModel
        // Card data wins and goes straight to the view model; a page id triggers a fetch only when
        // there is no card data, and with neither the intent extras are logged.
        initModel?.let { init ->
            val cardData = init.cardData
            val pageId = init.pageId
            if (cardData == null && pageId != null) {
                viewModel?.fetchLoyaltyReward(pageId, init.pageTag)
            } else if (cardData != null) {
                viewModel?.updateScratchCardData(cardData)
            } else {
                val intent = intent
                AtomicLibUtils.logMessage(
                    "DetailedScratchCardActivityV2InitModel is null:" +
                            intent?.extras.toString()
                )
            }
        }
        // Each stream gets its own observer, bound to this activity and tied to the lifecycle; a
        // null stream is skipped.
        viewModel?.bottomContainerLiveData?.let {
            observeInLifecycle(
                it,
                this,
                Observer(BottomContainerBinder(this))
            )
        }
        viewModel?.buttonLiveData?.let {
            observeInLifecycle(
                it,
                this,
                Observer(BottomButtonBinder(this))
            )
        }
        viewModel?.topContainerLiveData?.let {
            observeInLifecycle(
                it,
                this,
                Observer(TopContainerBinderV2(this))
            )
        }

        viewModel?.snippetActionLiveData?.let {
            observeInLifecycle(
                it,
                this,
                Observer(SnippetDataHandlerV2(this))
            )
        }

        viewModel?.retryLiveData?.let {
            observeInLifecycle(
                it,
                this,
                Observer(ScratchCountUpdater(this))
            )
        }

        viewModel?.overlayLiveData?.let {
            observeInLifecycle(
                it,
                this,
                Observer(OverlayStateHandler(this))
            )
        }

        viewModel?.snippetsLiveData?.let {
            observeInLifecycle(
                it,
                this,
                Observer(V2ListUpdater(this))
            )
        }

        viewModel?.titleLiveData?.let {
            observeInLifecycle(
                it,
                this,
                Observer(TitleTextUpdater(this))
            )
        }

        viewModel?.imageLiveData?.let {
            observeInLifecycle(
                it,
                this,
                Observer(ImageUpdater(this))
            )
        }

        viewModel?.showFlagLiveData?.let {
            observeInLifecycle(
                it,
                this,
                Observer(ActivityBooleanCallback(this))
            )
        }

        viewModel?.pageHeaderLiveData?.let {
            observeInLifecycle(
                it,
                this,
                Observer(PageHeaderIconCallback(this))
            )
        }

        // The swipe-down and tap-outside gestures below reuse this listener through callOnClick.
        binding.closeButtonTop.setOnClickListener(DispatchingClickListener(this, 3))

        ViewUtils2.applyCornerOutline(
            ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
            0,
            binding.bottomSheetContainer
        )

        // currentTag is asserted non-null here, so a null tag throws NullPointerException while
        // the page is created.
        adapter = ItemAdapter(
            SnippetRendererFactory.buildSnippetRenderers(
                snippetInteractionProvider = ReferralTextAutoScrollV2(currentTag!!, this)
            )
        )
        binding.recyclerView.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                context = this,
                interaction = V2GridItemProvider(this)
            )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingDecoration(
                ItemSpacingHelper(
                    itemAdapter = adapter,
                )
            )
        )

        // Peek height is 32% of the display height and max height is 45%; on a 2000 px display the
        // sheet peeks at 640 px and grows to at most 900 px. The sheet starts GONE and hidden.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetContainer)
        binding.bottomSheetContainer.visibility = View.GONE
        bottomSheetBehavior?.apply {
            setPeekHeight(
                (ViewUtils2.getDisplayHeight(this@DetailedScratchCardActivityV2) * peekRatio).toInt(),
                false
            )
            val screenHeight = ViewUtils2.getDisplayHeight(this@DetailedScratchCardActivityV2)
            maxHeight = (screenHeight * 0.45).toInt()
            hideBottomSheet()
            // Slide callbacks go to BottomSheetSlideHandler, bound to this activity.
            addBottomSheetCallback(BottomSheetSlideHandler(this@DetailedScratchCardActivityV2))
        }

        overlayColor = ViewUtils2.resolveColorData(
            this@DetailedScratchCardActivityV2,
            ColorData(
                "black",
                "500",
                alpha = 0.15
            )
        )
        if (overlayColor != null) { // Updating overlay color
            binding.dimOverlay.setBackgroundColor(overlayColor!!)
        }

        //Enabling swipe down to exit functionality
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down is what lets GestureDetector go on to report fling and
            // single-tap-up for this gesture.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // A fling counts as a swipe down when the finger ends more than 500 px below its
                // start, with a missing start event taken as y 0. A start of 300 and an end of 900
                // give 600, which closes the page.
                if ((e2.y - (e1?.y ?: 0f)) > 500f) { // Swipe down detected
                    if (!isBottomSheetShown) {
                        binding.closeButtonTop.callOnClick()
                        return true
                    }
                }
                return false
            }

            // A tap on the card runs and tracks the snippet's click action when snippetData is a
            // V2ImageTextSnippetDataType40 that has one. Any other tap, including one on a card
            // without an action, closes the page.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (!isBottomSheetShown) {
                    val rect = Rect()
                    binding.cardView.getGlobalVisibleRect(rect)
                    if (rect.contains(
                            e.x.toInt(),
                            e.y.toInt()
                        )
                    ) {
                        ((snippetData as? V2ImageTextSnippetDataType40)?.clickAction)?.let { clickAction ->
                            AtomicLibUtils.providers?.getUiTracker()
                                ?.trackClick(snippetData as? V2ImageTextSnippetDataType40)
                            handleClickAction(clickAction)
                            return true
                        }
                    }
                    binding.closeButtonTop.callOnClick()
                    return true
                }
                return false
            }
        }

        // onTouchEvent feeds every touch to this detector unless the overlay action is pending or
        // a touch is being forwarded.
        gestureDetector = GestureDetectorCompat(this, gestureListener)

        // page_success is tracked only for card data that came with the intent, not for fetched
        // cards.
        initModel?.cardData?.let { data ->
            AtomicLibUtils.providers?.getUiTracker()?.trackEvent(data, "page_success")
        }
    }

    /**
     * refreshOnStop is not cleared here, so once it is set every later stop publishes the event
     * again; stopRefreshData is sent only when it is an ApiCallActionData, otherwise null.
     */
    override fun onStop() {
        super.onStop()
        if (refreshOnStop) {
            EventBus.publish(
                EventData(
                    EventKeyI.REFRESH_PAGE_EVENT,
                    RefreshPageData("refresh_event_card_scratched", stopRefreshData as? ApiCallActionData)
                )
            )
        }
    }

    /**
     * The view model acts as host for bottom sheets opened from this page; this returns null
     * before onCreate.
     */
    final override fun getBottomSheetHost(): BottomSheetHost? {
        return viewModel
    }


    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        // ACTION_UP clears the forwarding flag first, so the gesture detector sees the next
        // gesture, and also sees this up event, which lets it finish a tap or fling.
        if (event.action == MotionEvent.ACTION_UP) {
            isTouchForwarded = false
        }

        // While a touch stream is being forwarded to the scratch view, the detector is skipped so
        // that scratching is not read as a fling or a tap.
        if (!isBottomSheetShown && !isTouchForwarded) {
            if (gestureDetector?.onTouchEvent(event) == true) {
                return true
            }
        }

        // Touches inside the scratch view are forwarded to it in its own coordinates
        val rect = Rect()
        binding.scratchView.getGlobalVisibleRect(rect)
        // A rect with left 40 and top 300 turns a touch at (140, 500) into (100, 200) for the
        // scratch view.
        return if (rect.contains(event.x.toInt(), event.y.toInt())) {
            val translatedEvent = MotionEvent.obtain(event)
            translatedEvent.setLocation(
                event.x - rect.left,
                event.y - rect.top
            )
            // When the scratch view asks for a reset, the forwarded event is rewritten as
            // ACTION_DOWN so that the view sees it as the start of a gesture.
            if (binding.scratchView.shouldResetTouch) {
                translatedEvent.action = MotionEvent.ACTION_DOWN
            }
            // Later moves bypass the gesture detector until ACTION_UP clears this.
            isTouchForwarded = true
            binding.scratchView.onTouchEvent(translatedEvent)
            true
        } else {
            // Touches outside the scratch view go to handleTouchFallback, which by default is the
            // platform Activity handling.
            handleTouchFallback(event)
        }
    }

    open fun handleTouchFallback(event: MotionEvent): Boolean =
        super.onTouchEvent(event)

    /**
     * Read by the tap handler, which acts only when this is a V2ImageTextSnippetDataType40 with a
     * click action.
     */
    var snippetData: Any? = null

    /**
     * Set by handleActionItem and sent with the refresh event in onStop.
     */
    var stopRefreshData: Any? = null

    companion object {
        /** Read by the app's change dispatcher as a marker of this screen; the value itself is unused. */
        const val ZERO_COORD_TEN: Float = 10f

        /** The scratch view reports the card as revealed (ready without a threshold, or scratched past it). */
        @JvmStatic
        fun onCardRevealed(activity: DetailedScratchCardActivityV2, actionItem: ActionItemData?) =
            activity.onScratchRevealed(actionItem)

        /**
         * Share of the display height the bottom sheet peeks at.
         */
        private val peekRatio: Float = 0.32f
        /**
         * Used when neither the container background nor overlayColor gives a colour, and when an
         * overlay's background colour cannot be resolved.
         */
        private val defaultOverlayColor: Int = Color.parseColor("#3A2777")

        /**
         * A touch on one of the screen's views, routed through the screen's own touch handling
         * (gesture detector, scratch view, fallback).
         */
        @JvmStatic
        fun handleScratchCardTouch(activity: DetailedScratchCardActivityV2, event: MotionEvent): Boolean =
            activity.onTouchEvent(event)
    }

    /**
     * True from the first touch forwarded to the scratch view until ACTION_UP; protected so that
     * subclasses can read it.
     */
    protected var isTouchForwarded: Boolean = false

    /**
     * Set by handleActionItem or wasCardScratchedAPICalled; once it is true, onStop publishes a
     * refresh event.
     */
    var refreshOnStop: Boolean = false

    /** The scratch API call succeeded: the page is refreshed on stop from then on ([refreshOnStop]). */
    var wasCardScratchedAPICalled: Boolean
        get() = refreshOnStop
        set(value) {
            refreshOnStop = value
        }

    /** The API call data the page refresh is sent with ([stopRefreshData]). */
    var apiCallActionData: Any?
        get() = stopRefreshData
        set(value) {
            stopRefreshData = value
        }

    /** The action that came with the scratch API's success, kept for the screen to run. */
    var pendingAction: ActionItemData? = null

    /**
     * Left empty, so this call does not close the page.
     */
    final override fun dismiss() {
    }

    final override fun trackEvent(extras: LinkedHashMap<*, *>) {
    }

    /**
     * Returns GONE for a null image, a null url or a blank url such as "  ", and VISIBLE
     * otherwise.
     */
    open fun getAnimationVisibility(bgImage: ImageData2?): Int {
        return if (bgImage?.url.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    open fun initAdditionalViews() {
    }

    /** Swipe hint animation for the tutorial icon; null until a screen sets one. */
    var swipeTranslateAnimation: TranslateAnimation? = null

    /** Scratching has begun: the overlay shimmer that invites it is stopped. */
    fun handleScratchStarted() {
        stopShimmer()
    }

    /** Hides the loader shown on the scratch card while its overlay image loads. */
    fun hideLoader() {
        binding.scratchCardOverlay.overlayType = 0
    }

    /** The scratch layer holds the overlay snapshot: the enter transition may run and the card pops. */
    open fun onScratchViewReady() {
        // The enter transition runs first, then scheduleShimmerStart posts the shimmer 150 ms
        // later.
        runEnterTransition()
        scheduleShimmerStart()
    }

    /** Called when the card is reset; this screen keeps its state. */
    open fun onCardReset() {
    }

    /** This screen has no postponed enter transition. */
    open fun runEnterTransition() {
    }

    /** The bottom button's click action. */
    fun onActionClicked(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    /**
     * An API action succeeded: the pages behind are refreshed when this screen stops, and the
     * action's success action runs.
     */
    open fun handleActionItem(data: ActionItemData?) {
        refreshOnStop = true
        // The whole actionData is kept, but onStop forwards it only when it is an
        // ApiCallActionData.
        stopRefreshData = data?.actionData
        // Chains into the success action only when the data was an API call that has one.
        handleSuccessAction((data?.actionData as? ApiCallActionData)?.successAction)
    }

    fun handleSuccessAction(successAction: ActionItemData?) {
        successAction?.let { handleClickAction(it) }
    }

    /**
     * Shows the full-page overlay over the card (hiding [view]) or hides it again; a cancelable
     * overlay lets taps through.
     */
    fun toggleOverlay(show: Boolean, cancelable: Boolean, view: View?) {
        binding.nitroOverlay.visibility = if (show) View.VISIBLE else View.GONE
        // A non-cancelable overlay is clickable, so it swallows taps.
        binding.nitroOverlay.isClickable = !cancelable
        // The given view becomes INVISIBLE rather than GONE, so the layout keeps its space.
        view?.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The scratch-layer fade and the delay before the exit animation are both 300 ms, so the card
     * starts leaving as the layer finishes fading. The reveal listener is cleared at the end, so
     * later scratch progress cannot call this again.
     */
    fun onScratchRevealed(clickActionItemData: ActionItemData?) {
        isBottomSheetShown = false
        binding.scratchView
            .animate()
            .setDuration(300)
            .alpha(0f)
            .setListener(HideViewOnEndListener(this))
            .start()

        // Lottie plays only when the background image has an animation with a non-empty url. An
        // animation with an empty url hides the Lottie view, and no animation leaves it as it is.
        viewModel?.bgImage?.animation?.let { anim ->
            anim.url?.takeIf { it.isNotEmpty() }?.let { url ->
                binding.lottieAnimationView.setAnimationFromUrl(url)
                binding.lottieAnimationView.visibility = View.VISIBLE
                binding.lottieAnimationView.playAnimation()
            } ?: run {
                binding.lottieAnimationView.visibility = View.GONE
            }
        }
        viewModel?.scratchCardData?.let { data ->
            AtomicLibUtils.providers?.getUiTracker()?.trackEvent(data, "scratch")
        }
        // The exit waits 300 ms, while the reveal's click action on the next line runs at once.
        Handler(Looper.getMainLooper()).postDelayed({ this.playExitAnimation() }, 300)
        handleClickAction(clickActionItemData)
        binding.scratchView.setRevealListener(null)
    }

    open fun refreshPages(clickActionItemData: ActionItemData?) {
        ActionItemData(
            "refresh_pages",
            arrayListOf(
                RefreshPagesData("crystal")
            )
        )
        kotlin.jvm.internal.AppGlobals.commons.refresh()
    }

    /**
     * The current shimmer sweep; it is replaced for each shimmering overlay and set to null by
     * stopShimmer.
     */
    protected var shimmerAnimation: TranslateAnimation? = null

    /**
     * Length of one shimmer sweep, in ms.
     */
    private val shimmerDuration: Long = 1800

    /**
     * The pending delayed start of the shimmer, kept so that stopShimmer can remove it before it
     * runs.
     */
    private var shimmerStartRunnable: Runnable? = null

    /** Pause before an overlay animation that ended runs again. */
    val shimmerRepeatDelay: Long = 1500L

    /**
     * Posted on the scratch view, so ActivityAnimationRunnable runs on the UI thread 150 ms later.
     */
    open fun scheduleShimmerStart() {
        binding.scratchView.postDelayed(ActivityAnimationRunnable(this, 0), 150)
    }

    /**
     * API actions go through the commons API helper; on success handleActionItem runs. Bottom-sheet actions hide
     * the dim overlay before the sheet is shown. Everything else, including a null item, goes to
     * the click handler registered for currentTag.
     */
    fun handleClickAction(clickActionItemData: ActionItemData?) {
        when (val clickActionData = clickActionItemData?.actionData) {
            is ApiCallActionData -> {
                // The activity is passed inside a WeakReference, so the pending call holds no
                // strong reference to it.
                ClickActionApiHelper.executeClickAction(
                    commonsKitTag = currentTag,
                    data = clickActionData,
                    apiCallback = ApiCallResultListener(this, clickActionItemData),
                    onFinish = WeakReference(ViewUtils2.getActivity(this)),
                    context = this
                )
            }

            is GenericBottomSheetData -> {
                binding.dimOverlay.visibility = View.GONE
                BaseGenericBottomSheet.newInstance(
                    genericBottomSheetData = clickActionData,
                    str = currentTag
                ).show(supportFragmentManager, "GenericBottomSheetV2")
            }

            else -> {
                // When no handler is registered for the tag, the action is dropped.
                CommonsRegistry.clickActionHandlerFor(currentTag)?.handleClickAction(
                    clickActionItemData,
                    this,
                    flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                )
            }
        }
    }

    /** Whether the card's bottom sheet is up (the close button toggles it). */
    val isDialogShown: Boolean
        get() = isBottomSheetShown

    /** Brings the card's bottom sheet up, as showScratchCard does. */
    fun showDialog() = showScratchCard()

    /** Hides the card's bottom sheet, as hideBottomSheet does. */
    fun hideDialog() = hideBottomSheet()

    /** Brings the card back up ([showScratchCard]). */
    fun refreshCard() = showScratchCard()

    /**
     * BottomSheetBehavior accepts STATE_HIDDEN only on a hideable sheet, so the flag is set first.
     */
    fun hideBottomSheet() {
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        binding.frameContainer.visibility = View.GONE
    }

    /**
     * Showing a view that was not visible scales it from 50% to full size around its centre over
     * 500 ms. Showing it without animation, or when it is already visible, resets its alpha to 1.
     * Hiding makes it INVISIBLE at once, then fades its alpha to 0 or sets it directly.
     */
    open fun setViewsVisible(shouldShow: Boolean, shouldAnimate: Boolean, vararg view: View?) {
        view.forEach { currentView ->
            val previousVisibility = currentView?.visibility
            if (shouldShow) {
                currentView?.visibility = View.VISIBLE
                if (shouldAnimate && previousVisibility != View.VISIBLE) {
                    val anim = ScaleAnimation(
                        0.5f, 1f, 0.5f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply { duration = 500 }
                    currentView?.animation = anim
                } else {
                    currentView?.alpha = 1f
                }
            } else {
                currentView?.visibility = View.INVISIBLE
                if (shouldAnimate) {
                    currentView?.animate()?.alpha(0f)
                } else {
                    currentView?.alpha = 0f
                }
            }
        }
    }

    fun updateOverlay(
        overlayImage: ImageData2?,
        overlayTitle: TextData3?,
        overlayBg: ColorData?,
        isShimmering: Boolean?,
        overlayClickAction: ActionItemData?
    ) {
        // With no overlay image the overlay is hidden, the card is shown and overlayType is reset,
        // while the shimmer is left as it is.
        if (overlayImage == null) {
            isBottomSheetShown = false
            binding.overlayContainer.visibility = View.GONE
            showScratchCard()
            binding.scratchCardOverlay.overlayType = 0
            return
        }
        // The overlay counts as covering the card only when it has a click action; then the bottom
        // sheet is hidden instead of shown.
        isBottomSheetShown = overlayClickAction != null

        if (!isBottomSheetShown) {
            showScratchCard()
        } else {
            hideBottomSheet()
        }

        binding.overlayContainer.visibility = View.VISIBLE

        // ScratchOverlayImageListener receives the overlay click action together with the
        // activity.
        ViewUtils2.bindImageWithDefaults(
            view = binding.overlayImage,
            imageData = overlayImage,
            aspectRatio = null,
            imageLoadListener = ScratchOverlayImageListener(this, overlayClickAction)
        )

        ViewUtils2.bindTextData(binding.overlayTitle, overlayTitle)
        // The same text is bound twice; the second title stays INVISIBLE, so it holds layout space
        // without showing.
        ViewUtils2.bindTextData(binding.overlayTitle2, overlayTitle)
        binding.overlayTitle2.visibility = View.INVISIBLE

        // This local value shadows the field: an overlayBg that cannot be resolved falls back to
        // defaultOverlayColor, and the field does not change.
        val overlayColor = ViewUtils2.resolveColorData(
            context = this,
            colorData = overlayBg
        ) ?: defaultOverlayColor
        binding.overlayTitle.setBackgroundColor(overlayColor)

        // Set up shimmer view with gradient
        com.zomato.ui.lib.utils.ViewUtils2.setColorsBackgroundDefault(
            view = binding.tvShimmer,
            colors = intArrayOf(
                ContextCompat.getColor(this, R.color.color_transparent),
                ContextCompat.getColor(this, R.color.color_white_with_alpha_forty)
            ),
            orientation = GradientDrawable.Orientation.LEFT_RIGHT,
            strokeWidth = 6
        )

        // Any earlier shimmer is stopped, then a sweep from -20% to 120% of the parent's width is
        // built and started 700 ms later. In a 1000 px parent the bar moves from x -200 to x 1200
        // over 1800 ms.
        if (isShimmering == true) {
            stopShimmer()
            shimmerAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -0.2f,
                Animation.RELATIVE_TO_PARENT, 1.2f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
            ).apply {
                // fillAfter keeps the bar at its end position after the sweep.
                fillAfter = true
                duration = shimmerDuration
            }

            val startShimmer = Runnable {
                setViewsVisible(true, true, binding.tvShimmer)
                binding.tvShimmer?.clearAnimation()
                // The animation has no start time set, so assigning it starts it on the view's
                // next draw.
                binding.tvShimmer?.animation = shimmerAnimation
            }
            shimmerStartRunnable = startShimmer
            binding.tvShimmer?.postDelayed(startShimmer, 700)
            // The listener is attached right after posting, well before the 700 ms delay ends, so
            // it sees the first sweep.
            shimmerAnimation?.setAnimationListener(ShimmerAnimationListener(this))
        } else {
            stopShimmer()
        }
    }

    /**
     * Every step allows for a null runnable or animation, so this may be called when no shimmer is
     * running. The pending start is removed first, so it cannot bring the shimmer back afterwards.
     */
    fun stopShimmer() {
        binding.tvShimmer?.removeCallbacks(shimmerStartRunnable)
        shimmerStartRunnable = null
        binding.tvShimmer?.visibility = View.GONE
        shimmerAnimation?.cancel()
        binding.tvShimmer?.clearAnimation()
        shimmerAnimation?.setAnimationListener(null)
        shimmerAnimation = null
    }


    /**
     * Tracks an impression of shimmerBottomSheetData on every call, then makes the sheet
     * non-hideable so it cannot be dragged away, and shows frameContainer.
     */
    fun showScratchCard() {
        viewModel?.shimmerBottomSheetData?.let { data ->
            AtomicLibUtils.providers?.getUiTracker()?.trackEvent(data, "impression")
        }
        bottomSheetBehavior?.isHideable = false
        binding.frameContainer.visibility = View.VISIBLE
    }

    open fun playExitAnimation() {
        // While the overlay action is pending, the page finishes at once, with the previous page
        // fading in slowly as this one fades out fast.
        if (isBottomSheetShown) {
            this.finishSafely()
            overridePendingTransition(
                R.anim.fade_in_slow,
                R.anim.fade_out_fast
            )
            return
        }
        // The holder's value is static and set outside this class; a null shouldAnimate counts as
        // false and gives the same plain finish.
        val sharedDismissData = DismissAnimationHolder.sharedDismissData
        if (sharedDismissData == null || (sharedDismissData.shouldAnimate != true)) {
            this@DetailedScratchCardActivityV2.finishSafely()
            overridePendingTransition(
                R.anim.fade_in_slow,
                R.anim.fade_out_fast
            )
            return
        }

        // There are two stages: set2 runs for 600 ms, then SetChainAnimatorListener starts the
        // dismiss set, which waits 250 ms, moves and shrinks the card for up to 900 ms, and then
        // finishes the page, about 1750 ms in all.
        val targetView = binding.cardView

        // Target is |x - 0.7 x display width|; a card at x 60 on a 1080 px display gives |60 -
        // 756| = 696 px.
        val horizontalAnimator = ValueAnimator.ofFloat(
            targetView.translationX,
            Math.abs(targetView.x - ViewUtils2.getDisplayWidth(this) * 0.7f)
        ).apply {
            addUpdateListener(ViewAnimatorUpdateListener(targetView, 2))
            duration = 900
        }

        // Target is |y - (finalYCoordinate + extra spacing)|, or |y| when no final Y is set; y
        // 400, final Y 1500 and spacing 24 give 1124.
        val verticalAnimator = ValueAnimator.ofFloat(
            targetView.translationY,
            Math.abs(
                targetView.y -
                        (DismissAnimationHolder.sharedDismissData?.finalYCoordinate
                            ?.plus(
                                ResourceUtils.getDimension(
                                    R.dimen.sushi_spacing_extra
                                )
                            ) ?: 0f))
        ).apply {
            addUpdateListener(
                ValueAnimator.AnimatorUpdateListener { targetView.translationY = it.animatedValue as Float }
            )
            duration = 900
        }

        // Starts at 0.3, where set2's first animator ends; the next animator starts at 0.95, where
        // set2's second one ends, so the chained values continue without a jump.
        val scaleXAnimator = ValueAnimator.ofFloat(0.3f, 0.25f).apply {
            addUpdateListener(ViewAnimatorUpdateListener(targetView, 0))
            duration = 600
        }

        targetView.visibility = View.VISIBLE
        val scaleYAnimator = ValueAnimator.ofFloat(0.95f, 0.0f).apply {
            addUpdateListener(ViewAnimatorUpdateListener(targetView, 1))
            duration = 500
        }

        AnimatorSet().apply {
            val animatorSet = this
            // This delay applies when the chain listener starts the set, after set2's 600 ms.
            this@apply.startDelay = 250

            this@apply.playTogether(
                horizontalAnimator,
                verticalAnimator,
                scaleXAnimator,
                scaleYAnimator
            )
            interpolator = AccelerateDecelerateInterpolator()
            // The page finishes only at the end of the whole set, after its longest animators (900
            // ms) are done.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@DetailedScratchCardActivityV2.finishSafely()
                    overridePendingTransition(
                        R.anim.fade_in_slow,
                        R.anim.fade_out_fast
                    )
                }
            })

            val set2ScaleAnimator = ValueAnimator.ofFloat(1f, 0.3f).apply {
                addUpdateListener(ViewAnimatorUpdateListener(targetView, 0))
                targetView.visibility = View.VISIBLE
            }
            val set2Animator = ValueAnimator.ofFloat(1f, 0.95f).apply {
                addUpdateListener(
                    ViewAnimatorUpdateListener(
                        targetView,
                        1
                    )
                )
            }

            // The first set shrinks the card, then chains into the dismiss set above
            val set2 = AnimatorSet().apply {
                playTogether(
                    set2ScaleAnimator,
                    set2Animator
                )
                // A duration on the set overrides both children's durations.
                duration = 600
                interpolator = AccelerateDecelerateInterpolator()
                addListener(SetChainAnimatorListener(animatorSet, this@DetailedScratchCardActivityV2))
            }
            // Deferred with post, so the chain starts from the view's message queue rather than
            // inside this call.
            targetView.post(
                Runnable { set2.start() }
            )
        }
    }

    /**
     * Back with no overlay action pending only hides the bottom sheet and keeps the page open.
     * With one pending it calls playExitAnimation, which then finishes straight away.
     */
    final override fun onBackPressed() {
        if (!isBottomSheetShown) {
            hideBottomSheet()
            return
        }
        playExitAnimation()
    }

    /**
     * Process-wide holder whose value outlives this activity and stays set for later instances
     * until it is replaced.
     */
    object DismissAnimationHolder {
        @JvmStatic
        var sharedDismissData: DismissScratchCardAnimationData? = null
    }
}
