/*
 * Renders a card with a background image or Lottie animation, a title, two subtitles, a bottom
 * button with a loader, a checkbox and a right icon, and reports taps to an optional
 * RightIconListener. setData stores the data in snippetData and then binds every view from it. The
 * click handlers and lottieRunnable read snippetData only when they run, so they act on the most
 * recently bound data. For an animated background, a static fallback image is shown first and
 * hidden once playback starts; if loading fails, the Lottie view is hidden and the fallback comes
 * back.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.atomic.triggerTrackingEvent
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * interaction is fixed at construction; when it is null, taps are still received but nothing is
 * reported.
 */
class ImageTextSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT,
    val interaction: RightIconListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType72>, AttachAwareViewRenderer {

    companion object {
        /**
         * Passed to ConstraintLayout as defStyleAttr when the caller supplies none.
         */
        const val DEFAULT_INT = 0

        /**
         * The background lottie of [snippet] failed: it is hidden and [imageData]'s fallback
         * image shown in its place.
         */
        fun handleImageClick(snippet: ImageTextSnippet, imageData: ImageData) {
            snippet.bgLottie?.visibility = GONE
            snippet.setFallbackImageForLottie(imageData)
        }
    }

    /**
     * Each callback made by this class receives the currently bound snippetData, or the right
     * icon's click action.
     */
    interface RightIconListener {
        fun onV2Type72CheckBoxOrSnippetClicked(snippetData: V2ImageTextSnippetDataType72?)
        fun onV2Type72BottomButtonClicked(snippetData: V2ImageTextSnippetDataType72?)
        fun onV2Type72RightIconClicked(actionData: ActionItemData?)
        fun getRequiredClickActionForV2Type72(snippetData: V2ImageTextSnippetDataType72?): ActionItemData?
        fun triggerClickActionOnPermissionGrantedForV2Type72(
            actionData: ActionItemData?,
            permission: String? )
    }

    /**
     * Views are looked up once in init and used through safe calls, so a layout without one of
     * these ids just leaves that part unbound.
     */
    private val titleView: ZTextView?
    private val subtitle1View: ZTextView?
    private val subtitle2View: ZTextView?
    private val button: ZButton?
    private val buttonLoader: ProgressBar?
    val checkBox: ZCheckBox?
    private val bgImage: ZRoundedImageView?
    private val bgLottie: ZLottieAnimationView?
    private val rightIconView: StaticIconView?
    var snippetData: V2ImageTextSnippetDataType72? = null

    // Resizes the lottie view so its height follows the background's aspect ratio
    val lottieRunnable: () -> Unit = {
        val aspectRatio: Float? = snippetData?.bgImage?.run {
            // The fallback chain is the image's own ratio, then the animation's ratio, then 2.7. A
            // missing bgImage or a ratio of zero or less also becomes 2.7, so a view 1080px wide
            // gets a height of 1080 / 2.7 = 400px.
            aspectRatio ?: animation?.aspectRatio ?: 2.7f
        }
        val newAspectRatio = aspectRatio?.let { if (it > 0.0f) it else null }
            ?: 2.7f
        bgLottie?.let { bgLottie ->
            val newHeight = (bgLottie.measuredWidth / newAspectRatio).toInt()
            // Layout params are reassigned only when the height really changes, which avoids
            // asking for a layout that would change nothing.
            if (bgLottie.layoutParams?.height != newHeight) {
                bgLottie.layoutParams = bgLottie.layoutParams?.apply {
                    height = newHeight
                }
            }
        }
        Unit
    }

    /**
     * Registered on bgLottie by setLottieAnimation; the static image stays visible until the
     * animation actually starts.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            bgImage?.visibility = GONE
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    init {
        // Inflates the layout straight into this ConstraintLayout, so the findViewById calls below
        // search its children.
        inflate(ctx, R.layout.layout_v2_image_text_snippet_type_72, this)

        val buttonContainer = findViewById<FrameLayout>(R.id.button_container)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        button = findViewById(R.id.button)
        buttonLoader = findViewById(R.id.button_loader)
        checkBox = findViewById(R.id.check_box)
        bgImage = findViewById(R.id.bg_image)
        bgLottie = findViewById(R.id.bg_lottie)
        rightIconView = findViewById(R.id.right_icon)

        // Rounds the card's own background, which is transparent, using the dimen_20 radius.
        ViewUtils2.setCornerRadiusBackground(
            resources.getDimensionPixelOffset(R.dimen.dimen_20).toFloat(),
            ContextCompat.getColor(context, R.color.color_transparent),
            this
        )

        button?.setOnClickListener {
            onBottomButtonClicked()
        }

        // The container uses the same handler, so taps on the area around the button also count as
        // a button tap.
        buttonContainer?.setOnClickListener {
            onBottomButtonClicked()
        }

        // The checkbox does not toggle itself; its checked state comes only from setData, and the
        // snippet-level click is what gets reported.
        checkBox?.isClickable = false
        isClickable = true
        setOnClickListener {
            snippetData?.let {
                interaction?.onV2Type72CheckBoxOrSnippetClicked(it)
            }
        }

        rightIconView?.let { iconView ->
            ViewUtils2.setLazyTrackedClickListener(
                iconView,
                {
                    // The icon data is supplied lazily, so the listener sees whatever rightIcon is
                    // bound when the tap happens.
                    snippetData?.rightIcon
                },
                View.OnClickListener {
                    snippetData?.let {
                        interaction?.onV2Type72RightIconClicked(it.rightIcon?.clickAction)
                    }
                }
            )
        }
    }

    /**
     * If the animation carries no image URL of its own, the snippet's plain image is used.
     * Otherwise the animation's image is loaded, and bgImage is hidden if that image is absent.
     */
    private fun setFallbackImageForLottie(imageData: ImageData) {
        val url = imageData.animation?.imageData?.url
        if (url.isNullOrEmpty()) {
            setImageData(imageData)
        } else {
            ViewUtils2.loadImageOrHide(
                bgImage, imageData.animation?.imageData, null)
        }
    }

    private fun setImageData(imageData: ImageData?) {
        bgImage?.let {
            ViewUtils2.setImageOrHide(
                it,
                ResolvedImageData.create(imageData),
                1.7f
            )
        }
        bgImage?.run {
            // cornerRadius from the data wins over the dimen_20 default.
            val radius = snippetData?.cornerRadius
                ?: ViewUtils2.getDimenPixels(R.dimen.dimen_20, this@ImageTextSnippet.context)
            setCornerRadius(radius.toFloat())
        }
    }

    private fun setLottieAnimation(imageData: ImageData?) {
        var isSet = false
        imageData?.animation?.let { animationData ->
            setFallbackImageForLottie(imageData)
            // Clearing old listeners first keeps a rebound view from holding several copies of
            // animatorListener.
            bgLottie?.removeAllAnimatorListeners()
            bgLottie?.addAnimatorListener(animatorListener)
            // AnimationData carries its background as bg_color_hex; white when unset or unparsable.
            bgLottie?.setBackgroundColor(
                ViewUtils2.parseColorOrDefault(
                    ContextCompat.getColor(context, R.color.sushi_white),
                    animationData.bgColorHex
                )
            )
            // Posted, so it runs after layout, when measuredWidth is known.
            bgLottie?.post(lottieRunnable)
            bgLottie?.applyAnimationData(animationData)
            // On a load failure, the Lottie view is hidden and the static fallback is shown again.
            bgLottie?.setFailureListener {
                bgLottie?.visibility = GONE
                setFallbackImageForLottie(imageData)
            }
            isSet = true
        }
        // When there is no animation, any animation from an earlier bind is stopped and hidden.
        if (!isSet) {
            bgLottie?.cancelAnimation()
            bgLottie?.removeAllAnimatorListeners()
            bgLottie?.visibility = GONE
        }
    }

    /** A tap on the snippet: reported like the snippet's own click (with the bound data). */
    fun handleClick() {
        snippetData?.let {
            interaction?.onV2Type72CheckBoxOrSnippetClicked(it)
        }
    }

    fun onBottomButtonClicked() {
        snippetData?.let {
            interaction?.onV2Type72BottomButtonClicked(it)
            // Tracking runs only when the shared provider is set and the bottom button has a
            // tracking list; the event is fired as "tap" on Dispatchers.Default, so the click
            // handler does not wait for it.
            com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                provider.getTracker()
                val trackingDataList = snippetData?.bottomButton?.trackingDataList ?: return@let
                GlobalScope.launch(Dispatchers.Default) {
                    triggerTrackingEvent(trackingDataList, "tap")
                }
            }
        }
    }

    fun setButtonLoading(isLoading: Boolean) {
        if (isLoading) {
            buttonLoader?.visibility = VISIBLE
            // Before the first layout, measuredWidth is 0, so the width is estimated from the text
            // instead. Holding it as minWidth keeps the button from shrinking when its text is
            // cleared.
            val minWidth = button?.measuredWidth?.takeIf { it > 0 } ?: measureButtonWidth()
            button?.text = ""
            button?.minWidth = minWidth
            button?.setCompoundDrawables(null, null, null, null)
        } else {
            buttonLoader?.visibility = GONE
            // Restores the button's text and visibility from bottomButton after loading ends.
            button?.updateVisibility(snippetData?.bottomButton, R.dimen.sushi_spacing_micro)
        }
    }

    private fun measureButtonWidth(): Int {
        val button = this.button
        val context = button?.context ?: this.context
        val sizeData = ViewUtils2.parseSizeName(snippetData?.bottomButton?.size)
        val txt = snippetData?.bottomButton?.text ?: ""
        val type = ViewUtils2.getButtonTypeIndex(snippetData?.bottomButton?.type)
        // When getButtonTypeIndex returns 2, no side spacing is added. Otherwise twice
        // sushi_spacing_extra is added; for example, 16px spacing and 200px of text give 232px.
        val spacingExtra =
            if (type == 2) 0 else ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_extra, context) * 2
        // A size of 0 uses textsize_500, 1 uses textsize_300 and 2 uses textsize_200; any other
        // value falls back to textsize_500.
        val txtSize = when (sizeData) {
            0 -> context.resources.getDimension(R.dimen.sushi_textsize_500)
            1 -> context.resources.getDimension(R.dimen.sushi_textsize_300)
            2 -> context.resources.getDimension(R.dimen.sushi_textsize_200)
            else -> context.resources.getDimension(R.dimen.sushi_textsize_500)
        }
        // Measures the label with the okra_regular font at the chosen size, in pixels.
        return Paint().run {
            textSize = txtSize
            typeface = ResourcesCompat.getFont(context, R.font.okra_regular)
            (spacingExtra + measureText(txt)).toInt()
        }
    }

    override fun onAttachToWindow() {
        bgLottie?.resumeAnimation()
    }

    override fun onDetachFromWindow() {
        // Pauses only a running animation; onAttachToWindow resumes it when the view returns.
        bgLottie?.takeIf { it.isAnimating }?.pauseAnimation()
    }

    override fun setData(data: V2ImageTextSnippetDataType72?) {
        snippetData = data
        // A null bind clears snippetData, so later taps report nothing, but the views keep their
        // earlier content.
        if (data == null) return
        // Caps the width at the display width minus twice dimen_12 (for example, 1080 - 2 × 36 =
        // 1008px).
        maxWidth = (ViewUtils2.getDisplayWidth(AtomicLibUtils.context) - resources.getDimension(R.dimen.dimen_12) * 2).toInt()
        // The Lottie path is taken only when the animation has a non-empty URL; otherwise the
        // static image is bound.
        if (!snippetData?.bgImage?.animation?.url.isNullOrEmpty()) {
            setLottieAnimation(snippetData?.bgImage)
        } else {
            bgLottie?.visibility = GONE
            setImageData(snippetData?.bgImage)
        }

        ViewUtils2.setTextData(titleView, TextData3.create(
            37, snippetData?.titleData, textColorRes = R.color.sushi_grey_900))
        ViewUtils2.setTextData(subtitle1View, TextData3.create(
            25, snippetData?.subtitle1Data, textColorRes = R.color.sushi_grey_700))
        ViewUtils2.setTextData(subtitle2View, TextData3.create(
            25, snippetData?.subtitle2Data, textColorRes = R.color.sushi_grey_900))
        button?.updateVisibility(snippetData?.bottomButton, R.dimen.sushi_spacing_micro)
        // Runs after updateVisibility, so a loading state overrides the text that was just set.
        setButtonLoading(snippetData?.isLoading == true)

        checkBox?.apply {
            // A missing checkbox model shows as unchecked.
            isChecked = snippetData?.checkbox?.getIsChecked() ?: false
        }

        checkBox?.apply {
            // One state with an empty state set matches every state, so the checkbox gets a single
            // tint: the data's colour, or sushi_red_500 when that colour does not resolve.
            val buttonStates = Array(1) { IntArray(0) }
            val buttonColors = IntArray(buttonStates.size) { _ ->
                ViewUtils2.resolveColor(this@ImageTextSnippet.context, snippetData?.checkbox?.color)
                    ?: ContextCompat.getColor(this@ImageTextSnippet.context, R.color.sushi_red_500)
            }
            buttonTintList = ColorStateList(buttonStates, buttonColors)
        }

        rightIconView?.let {
            StaticViewBinder.bindIcon(it, snippetData?.rightIcon)
        }

        // Visibility is decided after checked state and tint, so a hidden checkbox still holds
        // current values.
        checkBox?.visibility = if (snippetData?.shouldHideCheckBox == true) GONE else VISIBLE
    }

}
