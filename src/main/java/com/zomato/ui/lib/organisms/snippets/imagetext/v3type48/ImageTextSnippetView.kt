/*
 * Renders one card from a ZV3ImageTextSnippetDataType48. The constructor inflates
 * layout_v3_image_text_snippet_type_48, caches its child views and wires the taps, and setData
 * later pushes the data into those children. setData stores the data in snippetData before
 * binding. Both tap handlers read that property at tap time, so a tap always sends whatever was
 * last bound. The top slot shows either a Lottie animation or a circular image, and the title is
 * pushed down by half the circular image's height. The Lottie view is resumed and paused as the
 * renderer reports attach and detach.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSeparatorData
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.utils.resizeImageToData as setViewDimensions

class ImageTextSnippetView : ConstraintLayout, DataBindable<ZV3ImageTextSnippetDataType48>, AttachAwareViewRenderer {
    var snippetData: ZV3ImageTextSnippetDataType48? = null
    val interaction: ZV3ImageTextType48Listener?
    private val container: LinearLayout?
    private val topCircularImage: ZRoundedImageView?
    private val topLottieView: ZLottieAnimationView?
    private val bgImageView: ZRoundedImageView?
    private val centerImageView: ZRoundedImageView?
    private val titleView: StaticTextView?
    private val subtitle1View: StaticTextView?
    private val subtitle2View: StaticTextView?
    private val subtitle3View: StaticTextView?
    private val bottomSeparator: ZSeparator?
    private val bottomButton: ZButton?

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        interaction: ZV3ImageTextType48Listener? = null
    ) : super(ctx, attrs, defStyle) {
        // When the listener is null, every tap wired below does nothing, because each call goes
        // through interaction?.
        this.interaction = interaction
        LayoutInflater.from(getContext()).inflate(R.layout.layout_v3_image_text_snippet_type_48, this)

        // Gives the container a 0.5 horizontal bias, which places it midway between its horizontal
        // constraints once setData wraps its width. Params of any other type are replaced by new
        // MATCH_PARENT by WRAP_CONTENT ones.
        container =  findViewById<LinearLayout>(R.id.container).apply {
            val params = layoutParams as? ConstraintLayout.LayoutParams
                ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.horizontalBias = 0.5f
            this@apply.layoutParams = params
        }
        topCircularImage = findViewById(R.id.top_circular_image)
        topLottieView = findViewById(R.id.top_lottie)
        bgImageView = findViewById(R.id.bg_image)
        centerImageView = findViewById(R.id.center_image)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        bottomSeparator = findViewById(R.id.bottom_separator)
        bottomButton = findViewById(R.id.bottom_button)

        // Reads snippetData when the tap happens, not when the handler is built. A tap before any
        // setData, or after setData(null), therefore sends a null action and null tracking data.
        fun performCompleteClickAction() {
            interaction?.onSnippetInteraction(
                actionData = snippetData?.clickAction,
                trackingData = snippetData?.trackingData,
            )
        }

        setOnClickListener { performCompleteClickAction() }
        // The bottom button fires the same action and tracking data as a tap on the whole card,
        // not an action of its own.
        bottomButton?.setOnClickListener { performCompleteClickAction() }
    }

    /**
     * Keeps the Lottie animation running only while the renderer reports the view as attached.
     */
    override fun onAttachToWindow() {
        topLottieView?.resumeAnimation()
    }

    override fun onDetachFromWindow() {
        topLottieView?.pauseAnimation()
    }

    override fun setData(snippetData: ZV3ImageTextSnippetDataType48?) {

        // Set Data for each view
        this.snippetData = snippetData
        // Null data is stored, but no child is cleared, so the children keep whatever the previous
        // setData bound.
        if (snippetData == null) {
            return
        }

        titleView.setTextData(TextData3.create(data = snippetData.titleData))
        subtitle1View.setTextData(TextData3.create(data = this.snippetData?.subtitleData))
        subtitle2View.setTextData(TextData3.create(data = this.snippetData?.subtitle2Data))
        subtitle3View.setTextData(TextData3.create(data = this.snippetData?.subtitle3Data))

        // Handle setting circular image or lottie as per animation data
        snippetData.topImage?.animation?.let { animationData ->
            topLottieView?.applyAnimationData(animationData)
            // This branch runs only when the top image carries animation data. The Lottie view is
            // sized from the top image with size_82 as both dimension arguments, and the circular
            // image is hidden with its radius set to zero.
            topLottieView?.setViewDimensions(this.snippetData?.topImage, R.dimen.size_82, R.dimen.size_82)
            topCircularImage?.setCornerRadius(0f)
            topCircularImage?.visibility = GONE
        } ?: run {
            // set top icon data
            topLottieView?.visibility = GONE
            // Without animation data, the Lottie view is hidden and the top image loads into the
            // circular view instead.
            topCircularImage.setImageData(this.snippetData?.topImage, null)
            topCircularImage?.setViewDimensions(this.snippetData?.topImage, R.dimen.size_82, R.dimen.size_82)
            topCircularImage?.apply {
                // Half of the layout-param height turns the view into a circle, so a 164 px height
                // gives an 82 px radius. With no layout params the radius is 0.
                setCornerRadius(layoutParams?.height?.div(2f) ?: 0f)
            }
        }

        // Corner radius from the border, else the default one
        val cornerRadius = this.snippetData?.border?.cornerRadius?.let { dpToPx(it).toFloat() }
            ?: context.resources.getDimension(R.dimen.dimen_16)

        // cornerRadius is the border's dp value converted to px, or dimen_16 when the border gives
        // none. The background image uses it so that its corners follow the container's rounded
        // background set below.
        bgImageView.setImageData(this.snippetData?.bgImage, null)
        bgImageView?.setCornerRadius(cornerRadius)
        centerImageView.setImageData(this.snippetData?.centerImage, null)
        // The center image is sized from its data with dimen_115 and size_124 as the dimension
        // arguments.
        centerImageView?.setViewDimensions(this.snippetData?.centerImage, R.dimen.dimen_115, R.dimen.size_124)
        setSeparatorData(bottomSeparator, this.snippetData?.separatorData)
        bottomButton?.setButtonData(this.snippetData?.bottomButton, R.dimen.dimen_0)

        // Offset the title by half of the top image height
        val marginTopPx =
            (topCircularImage?.layoutParams?.height?.takeIf { it > 0 }?.div(2) ?: 0)
        // marginTopPx is half the circular image's layout height, so 164 px gives 82. A missing or
        // non-positive height, such as MATCH_PARENT or WRAP_CONTENT, gives 0. The circular image
        // is read even when the Lottie branch has hidden it.
        titleView.setViewMargins(top = marginTopPx)

        // apply returns the container, so the run fallback below runs only when container is null.
        // In that case it clears this view's own background.
        container?.apply {
            val border = this@ImageTextSnippetView.snippetData?.border
            val viewContext = this@ImageTextSnippetView.context
            val finalCornerRadius = border?.cornerRadius?.let { dpToPx(it).toFloat() }
                ?: viewContext.resources.getDimension(R.dimen.dimen_16)
            // With no border color the stroke color is 0, which is a fully transparent ARGB value.
            // The stroke width falls back to corner_stroke_one in px.
            val strokeColor = getColorFromData(viewContext, border?.colors?.firstOrNull()) ?: 0
            val strokeWidth = border?.strokeWidth?.let { dpToPx(it) }
                ?: viewContext.resources.getDimensionPixelSize(R.dimen.corner_stroke_one)
            setRoundedRectBackground(this, 0, finalCornerRadius, strokeColor, strokeWidth, null)
        } ?: run {
            background = null
        }

        // Update width as per data
        container?.layoutParams?.width = if (this.snippetData?.isWidthWrapped == true) {
            // Only an explicit true wraps the container's width, while false or null keeps
            // MATCH_PARENT. The width is written directly into the existing layout params.
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
