/*
 * Custom FrameLayout that inflates a fixed layout, binds a V3ImageTextSnippetDataType23 into its
 * image and text views, and strokes a border around the bottom container after the children are
 * drawn. setData stores the data, clears the cached gradient and recomputes cornerRadii.
 * dispatchDraw later reads snippetData, cornerRadii, path, rect and gradient to paint that border,
 * so the border appears only once setData has supplied data with a border. Passing null clears
 * snippetData, which stops the border, but leaves the previously bound texts and images in place.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type23

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.LibUtils

class V3ImageTextSnippetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType23> {
    val path = Path()
    val rect = Rect()
    /**
     * Cached gradient: drawBorderGradient receives it and returns the value to keep, and setData
     * resets it to null so a newly bound border starts without the previous gradient.
     */
    var gradient: LinearGradient? = null
    var snippetData: V3ImageTextSnippetDataType23? = null
    private val paint = Paint()
    private val spacing = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
    private val defaultCornerRadius = ViewUtils2.dpToPxFloat(12)
    /**
     * Eight equal entries, two per corner, as in Android rounded-rect radii arrays; setData
     * replaces the whole array with the bound radius.
     */
    private var cornerRadii = floatArrayOf(
        defaultCornerRadius,
        defaultCornerRadius,
        defaultCornerRadius,
        defaultCornerRadius,
        defaultCornerRadius,
        defaultCornerRadius,
        defaultCornerRadius,
        defaultCornerRadius
    )

    /**
     * Must stay above the findViewById properties: Kotlin runs initializers in declaration order,
     * and the lookups below need the inflated children to exist, since their types are non-null.
     */
    init {
        paint.style = Paint.Style.STROKE
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_23, this)
    }

    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val subtitle1View: ZTextView = findViewById(R.id.subtitle1)
    private val subtitle2View: ZTextView = findViewById(R.id.subtitle2)
    private val subtitle3View: ZTextView = findViewById(R.id.subtitle3)
    private val bgImageView: ZRoundedImageView = findViewById(R.id.bg_image)
    private val topImageView: ZRoundedImageView = findViewById(R.id.top_image)
    private val bottomContainerView: LinearLayout = findViewById(R.id.bottom_container)

    /**
     * Calls super first so the border is drawn over the children; the container's x and y inside
     * this view serve as the border's left and top offsets, and its right edge serves as the
     * width, e.g. x = 16 and a measured width of 300 give 316.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Draws the border of the bottom container on top of the children
        snippetData?.bottomContainer?.borderData?.let {
            gradient = ViewUtils2.drawBorderGradient(bottomContainerView,
                canvas,
                it,
                paint,
                path,
                rect,
                gradient,
                spacing,
                cornerRadii,
                paddingLeft = bottomContainerView.x.toInt(),
                paddingTop = bottomContainerView.y.toInt(),
                viewWidth = bottomContainerView.x.toInt() + bottomContainerView.measuredWidth)
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType23?) {
        snippetData = data
        if (data == null) {
            return
        }

        // Forces drawBorderGradient to start without the old gradient when data is rebound on a
        // recycled view.
        gradient = null

        bgImageView.apply {
            val aspectRatio = 1.176f
            ViewUtils2.setImageData(this, ResolvedImageData.create(data.bgImageData), aspectRatio)
        }

        topImageView.apply {
            val aspectRatio = 2.283f
            // The top image's ratio is applied here, with R.dimen.size_60 as the other dimension,
            // so setImageData below receives a null ratio.
            LibUtils.applyImageAspectRatio(this,
                data.topImageData,
                aspectRatio,
                R.dimen.size_60)
            ViewUtils2.setImageData(this, ResolvedImageData.create(data.topImageData), null)
        }

        // A missing bottomContainer or title makes the factory receive a null model; black is the
        // colour resource passed for this text and the other four.
        ViewUtils2.setTextData(titleView,
            TextData3.factory.fromTextModel(
                47,
                data.bottomContainer?.titleData,
                colorResId = R.color.color_black
            ))
        ViewUtils2.setTextData(subtitleView,
            TextData3.factory.fromTextModel(
                24,
                data.bottomContainer?.subtitleData,
                colorResId = R.color.color_black
            ))
        ViewUtils2.setTextData(subtitle1View,
            TextData3.factory.fromTextModel(
                14,
                data.bottomContainer?.subtitle1Data,
                colorResId = R.color.color_black
            ))
        ViewUtils2.setTextData(subtitle2View,
            TextData3.factory.fromTextModel(
                14,
                data.bottomContainer?.subtitle2Data,
                colorResId = R.color.color_black
            ))
        ViewUtils2.setTextData(subtitle3View,
            TextData3.factory.fromTextModel(
                11,
                data.subtitle3Data,
                colorResId = R.color.color_black
            ))

        // Falls back to right alignment when subtitle3 is absent or has no alignment.
        subtitle3View.gravity = ViewUtils2.getTextGravity(data.subtitle3Data?.alignment ?: ALIGN_RIGHT)

        // The border's cornerRadius is in dp and is converted to px, e.g. 8 becomes
        // dpToPxFloat(8); without one, the 12 dp default is used for both the border outline and
        // the background below.
        val radius = data.bottomContainer?.borderData?.cornerRadius?.let {
            ViewUtils2.dpToPxFloat(it)
        } ?: defaultCornerRadius

        cornerRadii = floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius
        )

        // Clears the background when no colour resolves, so a recycled view does not keep an
        // earlier snippet's rounded fill.
        ViewUtils2.getColor(context, data.bottomContainer?.bgColor)?.let {
            ViewUtils2.setRoundedBackground(radius, radius, it, bottomContainerView)
        } ?: run {
            bottomContainerView.background = null
        }
    }

    companion object {
        private const val ALIGN_RIGHT = "right"
    }
}
