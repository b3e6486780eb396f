/*
 * A card view that shows one snippet's data and draws an optional gradient border around itself.
 * setData stores the snippet in data and binds the views. The background comes from a Lottie
 * animation, an image or a gradient frame, with the frame as the fallback. It also binds a title,
 * a subtitle, up to three vertical title/subtitle pairs, a bottom strip and a right tag.
 * dispatchDraw reads the same data after the children draw to paint the border, and it keeps the
 * returned shader in gradient, which setData clears. Click handlers read data when the click
 * happens.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerOutline
import com.zomato.ui.atomiclib.utils.applyRoundedOutlineDefault
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.drawBorderGradient
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setDataClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewHeight

class V3ImageTextType42Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextType42Listener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType42> {

    /**
     * Path, Rect and Paint are created once and reused on every draw, so drawBorderGradient gets
     * the same objects each time and dispatchDraw allocates none of them.
     */
    private val borderPath = Path()
    private val borderRect = Rect()
    /**
     * STROKE makes the paint draw only the border outline, not a filled shape.
     */
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
    }

    private val cornerRadius = getContext().resources.getDimension(R.dimen.dimen_16)
    /**
     * Eight entries hold an x and y radius for each of the four corners, in the layout Android's
     * rounded-rect radii arrays use. All eight equal the 16dp dimension, so the border has uniform
     * rounded corners.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )

    /**
     * Kotlin runs initializers in declaration order, so this inflation must stay above the
     * findViewById properties below or they would find nothing.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_42, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private val bgImage: ZRoundedImageView? = findViewById(R.id.bg_image)
    private val bgLottie: ZLottieAnimationView? = findViewById(R.id.bg_lottie)
    private val title: StaticTextView? = findViewById(R.id.title)
    private val subtitle: StaticTextView? = findViewById(R.id.subtitle)
    private val verticalTitle1: StaticTextView? = findViewById(R.id.vs_title_1)
    private val verticalSubtitle1: StaticTextView? = findViewById(R.id.vs_subtitle_1)
    private val verticalTitle2: StaticTextView? = findViewById(R.id.vs_title_2)
    private val verticalSubtitle2: StaticTextView? = findViewById(R.id.vs_subtitle_2)
    private val verticalTitle3: StaticTextView? = findViewById(R.id.vs_title_3)
    private val verticalSubtitle3: StaticTextView? = findViewById(R.id.vs_subtitle_3)
    private val bottomContainer: FrameLayout? = findViewById(R.id.bottom_container)
    private val bottomContainerTitle: StaticTextView? = findViewById(R.id.bottom_container_title)
    private val rightTag: ZTag? = findViewById(R.id.right_tag)
    private val bgFrame: FrameLayout = findViewById(R.id.fl_bg)

    /**
     * Written only by setData. dispatchDraw and the click lambdas read it lazily, so they always
     * see the latest bound snippet, or null before the first bind.
     */
    var data: ZV3ImageTextSnippetDataType42? = null
        private set
    /**
     * The shader returned by drawBorderGradient is passed back to it on the next draw. setData
     * resets it to null so a new binding builds a fresh one.
     */
    private var gradient: LinearGradient? = null

    init {
        verticalTitle1?.compoundDrawablePadding =
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        verticalTitle2?.compoundDrawablePadding =
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        verticalTitle3?.compoundDrawablePadding =
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

        // A click before any setData passes null to the listener.
        setOnClickListener { interaction?.onZV3ImageTextSnippetType42Clicked(data) }

        // The first lambda supplies the tag data when needed. The handler ignores tagData and
        // forwards the whole snippet instead.
        setDataClickListener(rightTag, { data?.rightTag }) { tagData ->
            interaction?.onZV3ImageTextSnippetType42TagClicked(data)
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override fun dispatchDraw(canvas: Canvas) {
        // super runs first so the border is painted on top of the children rather than under them.
        super.dispatchDraw(canvas)
        // No border is drawn unless borderGradientData is set. The border width, converted from
        // dp, sets both the stroke and all four margins. When it is absent, the sushi_spacing_pico
        // pixel offset is used for every one of them.
        data?.borderGradientData?.let { borderGradient ->
            gradient = drawBorderGradient(
                this,
                canvas,
                borderGradient,
                borderPaint,
                borderPath,
                borderRect,
                gradient,
                data?.border?.width?.dpToPixels()
                    ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                cornerRadii,
                data = MarginConfigData(
                    data?.border?.width?.dpToPixels()
                        ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    data?.border?.width?.dpToPixels()
                        ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    data?.border?.width?.dpToPixels()
                        ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    data?.border?.width?.dpToPixels()
                        ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            )
        }
    }

    override fun setData(snippetData: ZV3ImageTextSnippetDataType42?) {
        this.data = snippetData
        // A null snippet is stored, which disables the border and sends null on clicks. It returns
        // before touching the views, so they keep their previous content.
        if (snippetData == null) return
        this.gradient = null
        bgFrame.visibility = View.VISIBLE
        bgFrame.background =
            data?.bgGradient?.createBackgroundDrawable(context)
        // A data cornerRadius given in dp overrides the 16dp default. The same radius clips the
        // gradient frame, the image and the bottom strip so their corners match.
        applyCornerOutline(data?.cornerRadius?.dpIntToPixels()?.toFloat() ?: cornerRadius, 0, bgFrame)
        applyCornerOutline(data?.cornerRadius?.dpIntToPixels()?.toFloat() ?: cornerRadius, 0, bgImage as View)
        (bottomContainer as View).applyRoundedOutlineDefault(data?.cornerRadius?.dpIntToPixels() ?: cornerRadius, null)
        // The background takes exactly one of three paths. An animation in the resolved themed
        // image shows only the Lottie view. Otherwise a non-null bgImage loads the image and hides
        // the frame. With neither, only the gradient frame shows.
        val bgImageData = data?.bgImage?.resolveThemedData()
        if (bgImageData?.animation != null) {
            bgFrame.visibility = View.GONE
            bgLottie?.visibility = View.VISIBLE
            bgImage.visibility = View.GONE
            bgLottie?.setAnimationFromUrl(bgImageData.animation?.url)
            // A missing repeatCount makes the animation loop forever.
            bgLottie?.setRepeatCount(bgImageData.animation?.repeatCount ?: LottieDrawable.INFINITE)
            bgLottie?.playAnimation()
        } else if (data?.bgImage != null) {
            bgFrame.visibility = View.GONE
            bgLottie?.visibility = View.GONE
            // Cancelling here stops an animation left running from an earlier binding when this
            // view is reused for data without one.
            bgLottie?.cancelAnimation()
            bgImage.loadImageOrHide(data?.bgImage, null)
        } else {
            bgFrame.visibility = View.VISIBLE
            bgLottie?.visibility = View.GONE
            bgLottie?.cancelAnimation()
            bgImage.visibility = View.GONE
        }
        // Title allows one line unless lineCount says otherwise; the subtitle below allows two.
        title?.setData(TextData3.fromTextModel(
            24,
            textModel = data?.titleData,
            defaultTextColor = R.color.sushi_pink_900,
            maxLines = data?.titleData?.lineCount ?: 1
        ))
        subtitle?.setData(TextData3.fromTextModel(
            13,
            textModel = data?.subtitleData,
            defaultTextColor = R.color.sushi_pink_900,
            maxLines = data?.subtitleData?.lineCount ?: 2
        ))
        // Resets the subtitle height to wrap content on each bind so an earlier fixed height does
        // not stick.
        subtitle?.let { setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, it) }

        // The three pairs read indices 0, 1 and 2 through getOrNull. With a two-item list, the
        // third pair gets null text models, and any item past index 2 is never shown.
        verticalTitle1?.setData(TextData3.fromTextModel(
            13,
            textModel = data?.verticalSubtitles?.let { getOrNull(0, it) }?.titleData,
            defaultTextColor = R.color.sushi_pink_900,
            maxLines = data?.verticalSubtitles?.let { getOrNull(0, it) }?.titleData?.lineCount ?: 1
        ))

        verticalSubtitle1?.setData(TextData3.fromTextModel(
            13,
            textModel = data?.verticalSubtitles?.let { getOrNull(0, it) }?.subtitleData,
            defaultTextColor = R.color.sushi_pink_900,
            maxLines = data?.verticalSubtitles?.let { getOrNull(0, it) }?.subtitleData?.lineCount ?: 1
        ))

        verticalTitle2?.setData(TextData3.fromTextModel(
            13,
            textModel = data?.verticalSubtitles?.let { getOrNull(1, it) }?.titleData,
            defaultTextColor = R.color.sushi_pink_900,
            maxLines = data?.verticalSubtitles?.let { getOrNull(1, it) }?.titleData?.lineCount ?: 1
        ))

        verticalSubtitle2?.setData(TextData3.fromTextModel(
            13,
            textModel = data?.verticalSubtitles?.let { getOrNull(1, it) }?.subtitleData,
            defaultTextColor = R.color.sushi_pink_900,
            maxLines = data?.verticalSubtitles?.let { getOrNull(1, it) }?.subtitleData?.lineCount ?: 1
        ))

        verticalTitle3?.setData(TextData3.fromTextModel(
            13,
            textModel = data?.verticalSubtitles?.let { getOrNull(2, it) }?.titleData,
            defaultTextColor = R.color.sushi_pink_900,
            maxLines = data?.verticalSubtitles?.let { getOrNull(2, it) }?.titleData?.lineCount ?: 1
        ))

        verticalSubtitle3?.setData(TextData3.fromTextModel(
            13,
            textModel = data?.verticalSubtitles?.let { getOrNull(2, it) }?.subtitleData,
            defaultTextColor = R.color.sushi_pink_900,
            maxLines = data?.verticalSubtitles?.let { getOrNull(2, it) }?.subtitleData?.lineCount ?: 1
        ))
        // With bottomContainer data present, the strip shows. Its color is bgColor, or pink 900
        // when unset, and the background is changed only if that color resolves. The title
        // defaults to pink 400. Without the data, the strip is hidden.
        with(data?.bottomContainer) {
            if (this != null) {
                bottomContainer.visibility = View.VISIBLE
                context.resolveColorData(bgColor ?: ColorData("pink", "900"))?.let {
                    bottomContainer.setBackgroundColor(it)
                }
                bottomContainerTitle?.setData(TextData3.fromTextModel(
                    13,
                    textModel = titleData,
                    defaultTextColor = R.color.sushi_pink_400
                ))
            } else {
                bottomContainer.visibility = View.GONE
            }
        }

        // Tag content is set first, then its background from the same data. The padding is fixed
        // at base horizontally and macro vertically on every bind, whatever the tag data is.
        rightTag?.setTagData(data?.rightTag)
        rightTag?.setBackgroundColorOrGradient(data?.rightTag)
        rightTag.setPaddingDimens(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro
        )
    }

}
