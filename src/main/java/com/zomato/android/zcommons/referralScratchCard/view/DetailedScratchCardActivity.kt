package com.zomato.android.zcommons.referralScratchCard.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.baseinterface.HeaderHostInterface
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.databinding.ActivityScratchCardDetailedBinding
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.referralScratchCard.RewardsAPIService
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardRepoImpl
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardViewModel
import com.zomato.android.zcommons.referralScratchCard.domain.ScratchCardViewState
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeInLifecycle
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.SnippetRendererFactory
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * The first scratch card screen: a card whose scratch layer hides the reward, with the texts above
 * and below it and a grid of snippets. ScratchCardLauncher starts it for a result when the card
 * asks for no newer version; the card comes in the init model, or is claimed by its reward id.
 */
open class DetailedScratchCardActivity : BaseAppCompactActivity(), HeaderHostInterface {

    lateinit var binding: ActivityScratchCardDetailedBinding

    /**
     * Launch model: the reward to claim (rewardId with pageId as the claim's source) or the card to
     * show directly (cardData).
     */
    data class InitModel2(
        val rewardId: String?,
        val pageId: String?,
        val cardData: DetailedScratchCardData? = null
    ) : Serializable

    var initModel: InitModel2? = null

    var viewState: ScratchCardViewState? = null

    /** The card state the reveal handler reads its threshold from. */
    val scratchCardData: ScratchCardViewState?
        get() = viewState

    var gridAdapter: ItemAdapter? = null

    /** The last snippet the card showed. */
    var snippetItem: Any? = null

    /** The shimmer sweep over the scratch layer; null once scratching has started. */
    var translateAnimation: TranslateAnimation? = null

    /** Pause between two shimmer sweeps, in milliseconds. */
    val shimmerRepeatDelay: Long = 1500L

    private var isRevealed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScratchCardDetailedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val repo = DetailedScratchCardRepoImpl(
            RetrofitHelper.createService(RewardsAPIService::class.java, CommonsRegistry.networkTagFor(currentTag))
        )
        viewState = ViewModelProvider(this, DetailedScratchCardViewModel.ViewModelFactory(repo))[DetailedScratchCardViewModel::class.java]

        gridAdapter = ItemAdapter(
            SnippetRendererFactory.buildSnippetRenderers(snippetInteractionProvider = ReferralTextAutoScroll(currentTag, this))
        )
        binding.recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(this, interaction = GridItemProvider(this))
        binding.recyclerView.adapter = gridAdapter

        binding.closeButtonTop.setOnClickListener(com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener(this, 25))

        viewState?.let { state ->
            observeInLifecycle(state.getTopContainerLiveData(), this, Observer(TopContainerBinder(this)))
            observeInLifecycle(state.getBottomContainerLiveData(), this, Observer { bindBottomContainer(it) })
            observeInLifecycle(state.getSnippetActionLiveData(), this, Observer(ScratchSnippetInserter(this)))
            observeInLifecycle(state.getSnippetsLiveData(), this, Observer(ScratchListUpdater(this)))
            observeInLifecycle(state.getPageHeaderLiveData(), this, Observer(HeaderIconUpdater(this)))
            observeInLifecycle(state.getToggleLiveData(), this, Observer(CloseButtonUpdater(this)))
            observeInLifecycle(state.getOverlayLiveData(), this, Observer { it?.let(OverlayVisibilityHandler(this)) })
            observeInLifecycle(state.getRetryLiveData(), this, Observer(RewardClaimHandler(this)))
        }

        // A card in the init model is shown as it is; otherwise the reward is claimed by its id.
        initModel = intent.getSerializableExtra("init_model") as? InitModel2
        val cardData = initModel?.cardData
        if (cardData != null) {
            viewState?.updateScratchCardData(cardData)
        } else {
            RewardClaimHandler(this).invoke(null)
        }
    }

    override fun getBottomSheetHost(): BottomSheetHost? = viewState

    /** The texts and button below the card; the close button closes the screen. */
    private fun bindBottomContainer(data: DetailedScratchCardData.BottomContainerData?) {
        data ?: return
        binding.subtitleTop.setTextData(data.titleData)
        binding.title.setTextData(data.subtitleData)
        binding.subtitle.setTextData(data.subtitle2Data)
        binding.button.visibility = if (data.button != null) View.VISIBLE else View.GONE
        binding.button.setOnClickListener(WidgetClickListener(15, data, this))
        binding.closeButton.setOnClickListener(com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener(this, 25))
    }

    /**
     * The card's overlay becomes the scratch layer: its image is drawn over the card at the
     * container's size, and scratching is allowed only when the card has an action to reveal.
     * With no overlay image the card shows without a scratch layer.
     */
    fun bindOverlayContent(
        overlayImage: ImageData2?,
        overlayTitle: TextData3?,
        overlayBg: ColorData?,
        isShimmering: Boolean?,
        clickAction: ActionItemData?
    ) {
        ViewUtils2.bindTextData(binding.overlayTitle, overlayTitle)
        ViewUtils2.resolveColorData(this, overlayBg)?.let { binding.overlayTitle.setBackgroundColor(it) }
        if (overlayImage == null) {
            binding.scratchView.visibility = View.GONE
            binding.overlayTitle.visibility = View.GONE
            return
        }
        binding.scratchView.visibility = View.VISIBLE
        binding.scratchCardContainer.post {
            val scratchView = binding.scratchView
            scratchView.overlayWidth = binding.scratchCardContainer.width.toFloat()
            scratchView.overlayHeight = binding.scratchCardContainer.height.toFloat()
            scratchView.setScratchBitmap(overlayImage)
            scratchView.setRevealListener(ScratchRevealHandlerV1(this, clickAction))
            scratchView.setScratchAllowed(clickAction != null)
            if (isShimmering == true) startShimmer()
        }
    }

    private fun startShimmer() {
        translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, -0.2f,
            Animation.RELATIVE_TO_PARENT, 1.2f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f
        ).apply {
            duration = 1800
            setAnimationListener(ScratchCardAnimationListenerV1(this@DetailedScratchCardActivity))
        }
        binding.shimmerView.visibility = View.VISIBLE
        binding.shimmerView.postDelayed(ScratchCardLayoutRunnable(this, 1), 700)
    }

    /** Scratching has begun: the shimmer that invites it stops. */
    fun handleScratchStarted() {
        translateAnimation?.setAnimationListener(null)
        translateAnimation = null
        binding.shimmerView.clearAnimation()
        binding.shimmerView.visibility = View.GONE
    }

    /**
     * Runs once: the scratch layer fades out, the card bounces, the result is set for the
     * launcher and the card's action runs.
     */
    fun onScratchRevealed(actionItem: ActionItemData?) {
        if (isRevealed) return
        isRevealed = true
        handleScratchStarted()
        binding.scratchView.setRevealListener(null)
        binding.scratchView.animate().setDuration(300).alpha(0f).setListener(HideViewAnimatorListener(this)).start()
        binding.cardView.post(ScratchCardAnimRunnable(this, 1))
        setResult(Activity.RESULT_OK)
        // The reward's claim (an API action) goes through the commons API helper, as on the V2 card.
        val apiCall = actionItem?.actionData as? ApiCallActionData
        if (apiCall != null) {
            ClickActionApiHelper.executeClickAction(commonsKitTag = currentTag, data = apiCall, onFinish = WeakReference(this), context = this)
        } else CommonsRegistry.clickActionHandlerFor(currentTag)?.handleClickAction(
            actionItem,
            this,
            flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
        )
    }

    /** A touch on the card goes to the scratch layer, in its own coordinates, while it is shown. */
    private fun forwardToScratchView(event: MotionEvent?): Boolean {
        val scratchView = binding.scratchView
        if (event == null || isRevealed || scratchView.visibility != View.VISIBLE) return false
        val location = IntArray(2)
        scratchView.getLocationOnScreen(location)
        val translated = MotionEvent.obtain(event)
        translated.setLocation(event.rawX - location[0], event.rawY - location[1])
        val handled = scratchView.onTouchEvent(translated)
        translated.recycle()
        return handled
    }

    companion object {
        /** Read by the app's change dispatcher as a marker of this screen; the value itself is unused. */
        const val INTER_COORD: Int = 0

        /** The overlay colour the loading and error states use on this screen. */
        @JvmField
        val DEFAULT_OVERLAY_COLOR: Int = Color.parseColor("#3A2777")

        @JvmStatic
        fun onCardRevealed(activity: DetailedScratchCardActivity, actionItem: ActionItemData?) =
            activity.onScratchRevealed(actionItem)

        /** Shows the overlay over [view] (hiding it) or hides the overlay again. */
        @JvmStatic
        fun toggleOverlay(show: Boolean, cancelable: Boolean, view: View?) {
            view?.visibility = if (show) View.INVISIBLE else View.VISIBLE
            view?.isClickable = cancelable
        }

        /** A touch on a type 74 card. */
        @JvmStatic
        fun onRootTouch(activity: DetailedScratchCardActivity, event: MotionEvent?): Boolean =
            activity.forwardToScratchView(event)

        /** A touch on a type 40 card. */
        @JvmStatic
        fun handleScratchCardTouch(activity: DetailedScratchCardActivity, event: MotionEvent?): Boolean =
            activity.forwardToScratchView(event)
    }
}
