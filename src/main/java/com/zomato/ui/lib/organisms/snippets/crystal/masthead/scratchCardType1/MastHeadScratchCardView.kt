/*
 * Draws a masthead with a title, a subtitle, a bottom button, a background image or Lottie
 * animation, and an embedded ZV2ImageTextSnippetType40 scratch card. setData stores the model in
 * currentData, binds each part, and sets the snippet's scale to zero when an appear animation is
 * pending. onAttachToWindow, which ON_RESUME also calls, then grows the snippet to full size 200
 * ms later on a main-thread handler and flags the model so this runs once. Button taps, snippet
 * taps and ScratchCardClickListener all report through handleMastHeadScratchCardClickEvent along
 * with currentData.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAware
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseView
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetType40Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.utils.ViewEventListener

class MastHeadScratchCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: MastHeadScratchCardInteraction? = null,
) : MastHeadBaseView<MastHeadScratchCardDataType1>(context, attrs, defStyleAttr, interaction), HelperViewRenderer, LifecycleAware {
    /**
     * Runs on the main thread and carries the delayed appear animation; ON_DESTROY drops anything
     * still queued.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Read at event time by the click handlers and lifecycle code, so rebinding changes what they
     * report without registering them again.
     */
    @JvmField var currentData: MastHeadScratchCardDataType1? = null
    val imageTextSnippet: ZV2ImageTextSnippetType40

    init {
        setupClickListeners()
        isClickable = false

        imageTextSnippet = findViewById(R.id.scratch_card_snippet)
        imageTextSnippet.minimumHeight =
            resources.getDimensionPixelOffset(R.dimen.size_200)

        // The data lambda and the click body both read currentData when invoked, so they use the
        // latest bound button.
        ViewUtils2.setClickListenerWithData(button, { currentData?.bottomButton }) {
            interaction?.handleMastHeadScratchCardClickEvent(currentData?.bottomButton?.clickAction, currentData)
        }
        imageTextSnippet.interaction =
            object : V2ImageTextSnippetType40Listener {
                override fun onZV2ImageTextSnippetType40ButtonClicked(
                    it: ActionItemData?,
                    data: ButtonData?
                ) {
                    // Tracks the tapped button's data, then forwards that button's action with the
                    // whole masthead data.
                    val uiTracker = AtomicLibUtils.providers?.getTracker()
                    uiTracker?.trackView(data)
                    interaction?.handleMastHeadScratchCardClickEvent(it, currentData)
                }

                override fun onZV2ImageTextSnippetType40Clicked(
                    it: View,
                    data: V2ImageTextSnippetDataType40?
                ) {
                    // Tracks the masthead data and prefers its clickAction, falling back to the
                    // snippet's bottom button action when that is null.
                    val uiTracker = AtomicLibUtils.providers?.getTracker()
                    uiTracker?.trackView(currentData)
                    interaction?.handleMastHeadScratchCardClickEvent(
                        currentData?.clickAction
                            ?: data?.bottomData?.buttonData?.clickAction,
                        currentData
                    )
                }
            }
        ViewUtils2.setupView(imageTextSnippet)
    }

    override fun getCurrentData(): MastHeadScratchCardDataType1? = currentData

    override fun getLayoutId() = R.layout.layout_masthead_scratch_card_type_1

    override fun addLifecycleObserver(lifeCycleState: Lifecycle.State) {

    }

    /**
     * Acts on lifecycle events. Resume reruns the attach check so a pending animation can start,
     * destroy clears queued callbacks, and pause turns off shouldTriggerAppearAnimation, which
     * ScratchCardClickListener checks.
     */
    override fun removeLifecycleObserver(lifeCycleEvent: Lifecycle.Event) {
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_RESUME -> onAttachToWindow()
            Lifecycle.Event.ON_DESTROY -> handler.removeCallbacksAndMessages(null)
            Lifecycle.Event.ON_PAUSE -> currentData?.shouldTriggerAppearAnimation = false
            else -> {
                // do nothing
            }
        }
    }

    /**
     * The flag is set before posting, so a second call from resume or reattach finds nothing
     * pending and schedules no duplicate. After 200 ms the snippet animates from the zero scale
     * set in setData up to full size.
     */
    override fun onAttachToWindow() {
        if (currentData?.isAnimationPending() == true) {
            currentData?.hasAlreadyAnimated = true
            handler.postDelayed({
                imageTextSnippet.animate().scaleX(1f).scaleY(1f).start()
            }, 200L)
        }
    }

    override fun onDetachFromWindow() {
    }

    override fun setData(data: MastHeadScratchCardDataType1?) {
        super.setData(data)
        currentData = data
        val sw = ViewUtils2.getScreenWidth()
        if (currentData != null) {
            MastHeadBaseView.prepareViewRatio()
        } else {
            MastHeadBaseView.prepareViewRatio()
        }
        // viewConstant depends only on screen width: for 1080 px it is 1080 / 0.781, about 1382.8.
        // It is set even when data is null, before the early return.
        viewConstant = sw / 0.781f
        data ?: return
        // Set Title
        data.titleData?.let {
            StaticViewBinder.bindText(
                title, TextData3.TextDataFactory.fromTextModel(
                    24, data.titleData
                )
            )
        } ?: run {
            title.visibility = View.INVISIBLE
        }
        // Set Subtitle
        data.subtitleData?.let {
            StaticViewBinder.bindText(
                subtitle1, TextData3.TextDataFactory.fromTextModel(22, data.subtitleData)
            )
        } ?: run {
            subtitle1.visibility = View.INVISIBLE
        }
        topImage.getLayoutParams().apply {
            // With viewConstant 1382.8, the height is 0.1 × 1382.8 = 138 px and the width is 138 ×
            // 2.708 = 373 px after truncation.
            height = (4 * 0.025 * viewConstant).toInt()
            width = (height * 2.708).toInt()
        }
        topImage.visibility = View.INVISIBLE

        // Set bottom Button
        data.bottomButton?.let { bottomButton ->
            ZButton.setButtonData(button, bottomButton)
        } ?: run {
            button.visibility = View.INVISIBLE
        }
        // This must follow the currentData assignment, since setBgImage reads currentData rather
        // than data.
        setBgImage()
        val scratchCardData = data.scratchCardData
        imageTextSnippet.setData(scratchCardData)
        // A pending animation starts the snippet at zero scale so it can grow in later. Otherwise
        // scale is reset to 1, which also undoes a zero scale left on a recycled view.
        if (data.isAnimationPending()) {
            imageTextSnippet.scaleX = 0f
            imageTextSnippet.scaleY = 0f
        } else {
            imageTextSnippet.scaleX = 1f
            imageTextSnippet.scaleY = 1f
        }
        setScratchCardSnippet()
        ViewUtils2.setMargins(imageTextSnippet, null, null, null, resources.getDimensionPixelOffset(R.dimen.size_32))
    }

    /**
     * Sizes the scratch card snippet and the views around it to the current view constant.
     */
    fun setScratchCardSnippet() {
        updateLayoutSizes()
    }

    /**
     * Binds the background image and its animation from the current data.
     */
    fun setBgImage() {
        ViewUtils2.setImageData(bgImage, currentData?.bgImageData, null)
        ZLottieAnimationView.applyAnimationData(
            lottieView,
            currentData?.bgImageData?.animation
        )
    }

    /**
     * When the observed view is hidden and shouldTriggerAppearAnimation is true, it reports the
     * same click as a snippet tap, but its fallback action comes from
     * scratchCardData.bottomContainer rather than bottomData.
     */
    class ScratchCardClickListener(private val scratchView: MastHeadScratchCardView) :
        ViewEventListener {
        override fun onViewShown(view: View) {}

        override fun onViewHidden(view: View) {
            if (scratchView.currentData?.shouldTriggerAppearAnimation == true) {
                val uiTracker =
                    AtomicLibUtils.providers?.getTracker()
                uiTracker?.trackView(scratchView.currentData)
                scratchView.interaction?.handleMastHeadScratchCardClickEvent(
                    scratchView.currentData?.clickAction
                        ?: scratchView.currentData?.scratchCardData?.bottomContainer?.buttonData?.clickAction,
                    scratchView.currentData
                )
            }
        }

        override fun onViewUpdated(view: View) {}

    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

    /**
     * A single callback for every click path in this view, given the chosen action and the full
     * masthead data; it extends BaseViewInteraction so the same object can be passed to the base
     * view.
     */
    interface MastHeadScratchCardInteraction : MastHeadBaseView.BaseViewInteraction {
        fun handleMastHeadScratchCardClickEvent(
            action: ActionItemData?,
            currentData: MastHeadScratchCardDataType1?
        )
    }
}
