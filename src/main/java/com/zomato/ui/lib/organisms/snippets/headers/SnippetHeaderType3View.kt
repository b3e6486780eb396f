/*
 * Renders a header row from SnippetHeaderType3Data: a title, a subtitle, an optional gradient
 * background, a static background image and a Lottie background animation. Each constructor chains
 * to the five-argument one, which inflates the layout, stores the interaction and reads the screen
 * width once. setData keeps the latest data, which the click listener and the attach callback read
 * later, so taps made before any data arrives do nothing. onAttachToWindow and onDetachFromWindow
 * resume and pause the animation that setData started, following the renderer's attach and detach
 * events.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.lib.databinding.SnippetHeaderType3Binding as FilterChipBinding
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

class SnippetHeaderType3View : LinearLayout, DataBindable<SnippetHeaderType3Data>, AttachAwareViewRenderer {

    constructor(context: Context, interaction: SnippetHeaderType3Interaction?) : this(context, null, interaction)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        interaction: SnippetHeaderType3Interaction?) : this(context, attrs, 0, interaction)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        interaction: SnippetHeaderType3Interaction?) : this(context, attrs, defStyle, 0, interaction)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int,
        interaction: SnippetHeaderType3Interaction?) : super(context, attrs, defStyle, defStyleRes) {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, so the root gets layout params from this parent, and then
        // added by hand on the next line; the binding is taken from this inflated root.
        val root = inflater.inflate(R.layout.snippet_header_type_3, this, false)
        addView(root)
        this.interaction = interaction
        binding = FilterChipBinding.bind(root)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Read once here, so later size changes do not alter the animation width that setData
        // computes from it.
        screenWidth = ViewUtils2.getScreenWidth(context)
        // The listener looks up data at tap time, so it sees whatever setData last stored and
        // ignores taps while that is null.
        setOnClickListener { data?.let { interaction?.onHeaderType3Clicked(it) } }
    }

    private val binding: FilterChipBinding

    /**
     * Kept for getInteraction; data below holds the last value passed to setData, including null.
     */
    internal val interaction: SnippetHeaderType3Interaction?
    internal var data: SnippetHeaderType3Data? = null
    val screenWidth: Int

    override fun setData(data: SnippetHeaderType3Data?) {
        // Stored before the null check so a null item also clears what clicks and onAttachToWindow
        // act on, while the views keep their previous content.
        this.data = data
        if (data == null) return
        val backgroundGradient = data.bgGradient
        // A gradient becomes a top-to-bottom drawable; without one the background is removed.
        background =
            if (backgroundGradient != null) getContext().let {
                backgroundGradient.createBackgroundDrawable(it, GradientDrawable.Orientation.TOP_BOTTOM)
            } else null
        with(binding) {
            ViewUtils2.setTextData(title, TextData3.fromTextModel(22, data.title))
            ViewUtils2.setTextData(subtitle, TextData3.fromTextModel(36, data.subtitle))
            with(imageBackground) {
                // The static image shows only when a URL is present; its size is the image's width
                // and height passed through dpConverter, falling back to full width and content
                // height when either is missing.
                if (data.backgroundImage?.url != null) {
                    visibility = View.VISIBLE
                    ViewUtils2.loadImage(
                        imageBackground,
                        ResolvedImageData.create(data.backgroundImage))
                    val backgroundImage = data.backgroundImage
                    // Existing params are changed in place; new LinearLayout params are created
                    // only if the view had none.
                    layoutParams =
                        layoutParams?.apply {
                            width = backgroundImage?.width?.let { ViewUtils2.dpConverter(it) } ?: LayoutParams.MATCH_PARENT
                            height = backgroundImage?.height?.let { ViewUtils2.dpConverter(it) } ?: LayoutParams.WRAP_CONTENT
                        } ?: LayoutParams(
                            backgroundImage?.width?.let { ViewUtils2.dpConverter(it) } ?: LayoutParams.MATCH_PARENT,
                            backgroundImage?.height?.let { ViewUtils2.dpConverter(it) } ?: LayoutParams.WRAP_CONTENT)
                } else {
                    visibility = View.GONE
                }
            }
            with(lottieAnimationBackground) {
                // An animation counts only when its URL is non-empty, and it is handled apart from
                // the static image, so both can be visible at once.
                val animationData =
                    data.backgroundImage?.animation?.takeIf { !it.url.isNullOrEmpty() }
                if (animationData != null) {
                    visibility = View.VISIBLE
                    // Width scales the screen width by widthFactor and height follows the aspect
                    // ratio: for example, a 1080 px screen with factor 0.5 gives 540 px wide and
                    // 540 / 5.2, truncated to 103 px, tall.
                    val newWidth = (screenWidth * (animationData.widthFactor?.toFloat() ?: 1f)).toInt()
                    val newHeight = (newWidth / (data.backgroundImage?.aspectRatio ?: 5.2f)).toInt()
                    val params = layoutParams
                    params.width = newWidth
                    params.height = newHeight
                    layoutParams = params
                    // A missing repeat count falls back to -1, which Lottie treats as repeating
                    // forever.
                    this.repeatCount = animationData.repeatCount ?: -1
                    setAnimationFromUrl(animationData.url)
                    // Animations that do not auto play are loaded but left stopped.
                    if (animationData.shouldAutoPlay()) playAnimation()
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onAttachToWindow() {
        // Resumes only auto-play animations, so one paused by onDetachFromWindow continues from
        // where it stopped rather than restarting.
        data?.backgroundImage?.animation?.takeIf { it.shouldAutoPlay() }?.let {
            binding.lottieAnimationBackground.resumeAnimation()
        }
    }

    override fun onDetachFromWindow() {
        // Pausing keeps the animation's progress so that onAttachToWindow can resume it.
        with(binding.lottieAnimationBackground) { if (isAnimating) pauseAnimation() }
    }

    fun getInteraction(): SnippetHeaderType3Interaction? = interaction

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
