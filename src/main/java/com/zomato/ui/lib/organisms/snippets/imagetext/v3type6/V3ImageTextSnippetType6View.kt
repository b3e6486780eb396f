/*
 * Binds V3ImageTextSnippetType6Data into a snippet with a tag, a large title, subtitles, a middle
 * row with a left image, an optional gradient bottom button and an optional bottom container with
 * a separator and its own title. setData stores the item, drops the cached border gradient and
 * stops any running shine, then binds each section in turn, hiding or clearing the background of
 * sections whose data is absent. dispatchDraw reads the stored item's border and draws an outline
 * around the container before the children, reusing the same path, rect, paint and gradient across
 * frames. Button taps go to the ButtonClickListener with the click action and the bound item. When
 * the bottom container asks for shimmer, setData clears that flag and, after layout, slides
 * titleShine across the bottom title once, with TitleShineListener hiding it when the slide stops.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.drawBorder
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.intDpToPx
import com.zomato.ui.atomiclib.utils.setGradientBackground as setGradient
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.setGradientWithRadius

/**
 * interaction receives bottom-button taps; when it is null, a button with a click action still
 * takes the tap but nothing is forwarded.
 */
class V3ImageTextSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: ButtonClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V3ImageTextSnippetType6Data> {

    private val tag: ZTag
    private val title: ZTextView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val bottomButtonContainer : View
    private val buttonText: ZTextView
    private val container: ViewGroup
    private val bottomContainer : LinearLayout
    private val bottomContainerTitle : ZTextView
    private val bottomContainerSeparator : View
    /**
     * Public so TitleShineListener can hide it when the shine animation stops.
     */
    val titleShine : View
    private val leftImage : ZRoundedImageView

    private val middleContainerTitle: ZTextView
    private val middleContainerSubtitle1: ZTextView
    private val middleContainerSubtitle2: ZTextView

    /**
     * Last non-null item given to setData; dispatchDraw reads its border, and the posted shine
     * block compares against it to detect a rebind.
     */
    private var data: V3ImageTextSnippetType6Data? = null

    /** The bound data and the bottom button under the names the shared click dispatcher reads them by. */
    val currentData: V3ImageTextSnippetType6Data? get() = data
    val buttonView: View get() = bottomButtonContainer
    /** The container the title shine slides across: the bottom container with the bottom title. */
    val shineContainer: View get() = bottomContainer
    /**
     * Shine animator from the latest bind; setData cancels it and removes its listeners before
     * binding, so a recycled view does not keep sliding an earlier item's shine.
     */
    var animator: ObjectAnimator? = null

    init {
        // The layout must be inflated into this view first, since every findViewById below looks
        // up a child it creates.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_6, this)
        tag = findViewById(R.id.tag2)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        bottomButtonContainer = findViewById(R.id.bottom_button_container)
        buttonText = findViewById(R.id.button_tv)
        container = findViewById(R.id.container)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        bottomContainerSeparator = findViewById(R.id.bottom_container_separator)
        titleShine = findViewById(R.id.title_shine)
        leftImage = findViewById(R.id.left_image)
        middleContainerTitle = findViewById(R.id.middle_container_title)
        middleContainerSubtitle1 = findViewById(R.id.middle_container_subtitle1)
        middleContainerSubtitle2 = findViewById(R.id.middle_container_subtitle2)
    }

    /**
     * Cache handed to drawBorder and replaced by its result on each frame; setData sets it to null
     * so the next draw builds it for the new item's border.
     */
    private var gradient: LinearGradient? = null
    /**
     * path, bounds and paint are passed to drawBorder on every frame, so dispatchDraw itself
     * allocates nothing per draw.
     */
    val path = Path()
    val bounds = Rect()
    val paint = Paint().apply {
        // Stroke style draws the border as an outline rather than filling the container.
        style = Paint.Style.STROKE
    }
    /**
     * Used as the border stroke width in dispatchDraw.
     */
    private val spacingPico: Int =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    /**
     * Fallback radius when the border, topRadius or bottom gradient supplies none.
     */
    private val cornerRadius: Float = resources.getDimension(R.dimen.sushi_corner_radius)
    /**
     * Eight entries, an x and a y radius for each corner; dispatchDraw overwrites all of them with
     * one radius before each border draw.
     */
    val corners = floatArrayOf(
        0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
    )
    val shimmerColors: IntArray = intArrayOf(
        Color.parseColor("#00000000"),
        Color.parseColor("#22000000"),
        Color.parseColor("#44000000"),
        Color.parseColor("#22000000"),
        Color.parseColor("#00000000")
    )

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Runs on every bind; because of the safe calls, a missing middleContainer passes null to each
     * binder instead of skipping those views.
     */
    private fun setMiddleContainerData(data: V3ImageTextSnippetType6Data) {
        val middleContainerData = data.middleContainer
        setImageData(
            leftImage,
            middleContainerData?.leftImage,
            1f
        )
        middleContainerTitle.setTextData(
            ZTextData.factory.fromTextModel(
                fontSize = 12,
                textData = middleContainerData?.titleData,
                color = R.color.sushi_cider_300
            )
        )
        middleContainerSubtitle1.setTextData(
            ZTextData.factory.fromTextModel(
                fontSize = 12,
                textData = middleContainerData?.subtitleData,
                color = R.color.sushi_white
            )
        )
        middleContainerSubtitle2.setTextData(
            ZTextData.factory.fromTextModel(
                fontSize = 12,
                textData = middleContainerData?.subtitle2Data,
                color = R.color.sushi_grey_400
            )
        )
    }


    /**
     * The border is drawn before super.dispatchDraw so the children paint over it; with no bound
     * item or no border, drawing is unchanged.
     */
    override fun dispatchDraw(canvas: Canvas) {
        data?.border?.let { border ->
            val radius = border.cornerRadius?.let { floatDpToPx(it) }
                ?: cornerRadius

            for (i in corners.indices) {
                corners[i] = radius
            }
            // The returned gradient is stored so the next frame can pass it back in; toY passes
            // the container's top offset within this view.
            gradient =
                drawBorder(
                    view = container,
                    canvas = canvas,
                    border = border,
                    paint = paint,
                    path = path,
                    rect = bounds,
                    gradient = gradient,
                    borderWidth = spacingPico,
                    corners = corners,
                    toY = container.y.toInt(),
                )
        }

        super.dispatchDraw(canvas)
    }

    override fun setData(data: V3ImageTextSnippetType6Data?) {
        // A null item is ignored, so the previous binding, border and shine state stay as they
        // were.
        if(data == null) return
        this.data = data

        gradient = null
        // Stopping the old animator first fires TitleShineListener, hiding the shine before the
        // new item decides whether to show it.
        animator?.cancel()
        animator?.removeAllListeners()

        data.tag1Data?.let {
            tag.visibility = VISIBLE
            tag.bindTagWithStyle(it)
            tag.setBackgroundColorOrGradient(data = it)
        } ?: run {
            tag.visibility = GONE
        }

        title.setTextData(
            ZTextData.factory.fromTextModel(
                fontSize = 24,
                textData = data.titleData,
                color = R.color.sushi_white
            )
        )
        // Without a font in the title data, the text size is forced to the size_42 dimension;
        // getDimension returns pixels, hence COMPLEX_UNIT_PX.
        if(data.titleData?.font == null) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_42))
        }

        subtitle1.setTextData(
            ZTextData.factory.fromTextModel(
                fontSize = 12,
                textData = data.subtitle1Data,
                color = R.color.sushi_white
            )
        )

        subtitle2.setTextData(
            ZTextData.factory.fromTextModel(
                fontSize = 12,
                textData = data.subtitle2Data,
                color = R.color.sushi_white
            )
        )

        setMiddleContainerData(data)

        data.buttonData?.let { button ->
            bottomButtonContainer.visibility = VISIBLE

            button.gradientColorData?.let { gradientData ->
                gradientData.cornerRadius = intDpToPx(12).toFloat()

                bottomButtonContainer.setGradient(
                    data = gradientData,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            } ?: run {
                // Clearing the background stops a recycled view from showing an earlier item's
                // button gradient.
                bottomButtonContainer.background = null
            }

            buttonText.setTextData(
                ZTextData.factory.fromTextModel(
                    fontSize = 35,
                    textData = TextData(
                        text = button.text,
                        color = button.color,
                        suffixIcon = button.suffixIcon,
                        prefixIcon = button.prefixIcon
                    ),
                    color = R.color.sushi_white
                )
            )

            button.clickAction?.let { clickActionItemData ->
                bottomButtonContainer.setOnClickListener {
                    interaction?.onV3ImageTextSnippetType6ButtonClicked(clickActionItemData, data)
                }
            } ?: run {
                bottomButtonContainer.setOnClickListener(null)
                // With no click action the listener and the pressed-state animation are both
                // removed, so the button does not react to touches.
                bottomButtonContainer.stateListAnimator = null
            }

        } ?: run {
            bottomButtonContainer.visibility = GONE
        }

        data.gradientColorData?.let { gradientData ->
           val radius = data.topRadius ?: cornerRadius
           container.setGradientWithRadius(gradientData, radius)
        } ?: run {
            // This clears the background of the container that would have received the gradient.
            container.background = null
        }

        data.bottomContainer?.let {
            bottomContainer.visibility = VISIBLE

            data.bottomContainer?.topSeparatorGradient?.let { gradient ->
                bottomContainerSeparator.visibility = VISIBLE
                bottomContainerSeparator.setGradient(gradient)
            } ?: run {
                bottomContainerSeparator.visibility = GONE
            }

            bottomContainerTitle.setTextData(
                ZTextData.factory.fromTextModel(
                    fontSize = 24,
                    textData = data.bottomContainer?.titleData,
                    color = R.color.sushi_white
                )
            )

            data.bottomContainer?.bgGradient?.let { gradient ->
                // Bottom corners follow the main border radius, then the gradient's own radius
                val mainBorder = this.data?.border
                val cr = mainBorder?.cornerRadius
                 // Radius order: the main border's dp radius converted to px, else the gradient's
                 // own non-zero radius, else the default; for example, no border and a gradient
                 // radius of 0 give the cornerRadius dimension.
                 val radius = if(mainBorder != null && cr != null) {
                    floatDpToPx(cr)
                } else if(gradient.cornerRadius != 0f) {
                    gradient.cornerRadius
                } else cornerRadius

                // The first four values (top-left and top-right, x and y) stay 0, so only the
                // bottom corners round; this list is written into the bound gradient data.
                gradient.cornerRadiusArray = listOf(
                    0f, 0f, 0f, 0f,
                    radius, radius, radius, radius
                )

                bottomContainer.setGradient(
                    data = gradient,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            } ?: run {
                bottomContainer.background = null
            }
        } ?: run {
            bottomContainer.visibility = GONE
        }

        // The title shine plays only once per data item
        if(bottomContainer.visibility == VISIBLE && this.data?.bottomContainer != null && this.data?.bottomContainer?.shouldShowShimmer == true) {
            this.data?.bottomContainer?.shouldShowShimmer = false
            // Posting waits until the bottom title has been laid out, so the widths read below are
            // measured values.
            bottomContainerTitle.post {
                // If another item was bound before this runs, the shine for the old item is
                // dropped.
                if (this.data !== data) return@post
                // Starting one shine-width to the left keeps it just outside its own position
                // before it becomes visible.
                titleShine.translationX = (-titleShine.width).toFloat()
                titleShine.visibility = VISIBLE
                animator = ObjectAnimator.ofFloat(titleShine,
                    View.TRANSLATION_X, -titleShine.width.toFloat(), bottomContainerTitle.width.toFloat() + 400)
                animator?.duration = 1000
                animator?.addListener(TitleShineListener(this))
                animator?.start()
            }
        } else {
            // Any other case hides the shine, including a bottom container shown without the
            // shimmer flag.
            titleShine.visibility = GONE
        }
    }

    /**
     * Implemented by the host to handle the bottom button's click action together with the item
     * that was bound.
     */
    interface ButtonClickListener {
        fun onV3ImageTextSnippetType6ButtonClicked(item: ActionItemData?, data: V3ImageTextSnippetType6Data?)
    }
}
