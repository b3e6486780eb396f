/*
 * Renders one selectable image-and-title tile and, when the data asks for a custom view, paints a
 * filled backdrop behind it whose top edge bulges up around the image. setData is the entry point:
 * it stores the item, sizes and loads the image and title, and resets the selection tint. It then
 * adds, updates or removes the overlay text and image inside the image container, and finally
 * turns custom drawing on or off. onSizeChanged records the bounds that onDraw uses to build the
 * backdrop path. Clicks on the image or the whole tile report the most recently bound item to the
 * optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val clickListener: ItemClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetDataType38> {

    /**
     * Set by setData even when null, so both click listeners read whatever item was bound last and
     * report nothing before the first bind.
     */
    var snippetData: V2ImageTextSnippetDataType38? = null
    val overlayTintView: ZCircularImageView
    private val pImageView: ZCircularImageView
    private val imageContainer: FrameLayout
    val tickIcon: ZIconFontTextView
    private val overlayIcon: ZIconFontTextView
    private val titleView: ZTextView

    private val borderPaint: Paint
    private val clipPath: Path
    private val rect: RectF

    init {
        // Drawing starts enabled; setShouldDraw later switches it per item, so onDraw only runs
        // for items with showCustomView set to true.
        setWillNotDraw(false)
        // Inflating with this as the root attaches the layout to this view and returns this, so
        // the listener set on view later covers the whole tile.
        val view = View.inflate(context, R.layout.layout_v2_image_text_snippet_type_38, this)
        overlayTintView = findViewById(R.id.overlayTintView)
        pImageView = findViewById(R.id.pImageView)
        imageContainer = findViewById(R.id.image_container)
        tickIcon = findViewById(R.id.tick_icon)
        overlayIcon = findViewById(R.id.overlay_icon)
        titleView = findViewById(R.id.title)
        // The tile fills its parent's width and wraps its height.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        pImageView.setOnClickListener {
            snippetData?.let { data ->
                clickListener?.onV2ImageTextSnippetType38ItemClicked(data)
            }
        }
        ViewUtils.setIconColors(
            overlayIcon,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        view.setOnClickListener {
            snippetData?.let { data ->
                clickListener?.onV2ImageTextSnippetType38ItemClicked(data)
            }
        }

        // The fill colour is the primary surface token; onDraw paints the backdrop shape with this
        // paint.
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico).toFloat()
            color = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        }

        // The path and rect are kept as fields and reused, so onDraw allocates nothing per frame;
        // rect is filled by onSizeChanged.
        clipPath = Path()
        rect = RectF()
    }

    private fun setOverlayIcon(data: V2ImageTextSnippetDataType38) {
        ViewUtils.setIconData(overlayIcon, data.imageBottomRightIcon)
    }

    private fun setShouldDraw(shouldDraw: Boolean) {
        // With the backdrop drawn, base margins around the image and overlay icon leave room for
        // the bump; without it, femto margins pull them in close.
        if (shouldDraw) {
            setWillNotDraw(false)
            ViewUtils.setMarginDimens(pImageView, top = R.dimen.sushi_spacing_base, end = R.dimen.sushi_spacing_base, bottom = R.dimen.sushi_spacing_base)
            ViewUtils.setMarginDimens(overlayIcon, end = R.dimen.sushi_spacing_base)
        } else {
            setWillNotDraw(true)
            ViewUtils.setMarginDimens(pImageView, top = R.dimen.sushi_spacing_femto, end = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
            ViewUtils.setMarginDimens(overlayIcon, end = R.dimen.sushi_spacing_femto)
        }

    }

    /**
     * The image and its tint share one square size taken from the data's width in dp, falling back
     * to size_82, so the tint always covers the image exactly.
     */
    private fun setupImageView(data: V2ImageTextSnippetDataType38) {
        data.imageData?.let { imageData ->
            (pImageView.layoutParams as? LayoutParams).let { params ->
                if (params?.width != imageData.width) {
                    params?.width = imageData.width?.let { ViewUtils.dpToPx(it) }
                        ?: resources.getDimensionPixelOffset(R.dimen.size_82)
                    params?.height = imageData.width?.let { ViewUtils.dpToPx(it) }
                        ?: resources.getDimensionPixelOffset(R.dimen.size_82)
                }
            }

            (overlayTintView.layoutParams as? LayoutParams).let { params ->
                if (params?.width != imageData.width) {
                    params?.width = imageData.width?.let { ViewUtils.dpToPx(it) }
                        ?: resources.getDimensionPixelOffset(R.dimen.size_82)
                    params?.height = imageData.width?.let { ViewUtils.dpToPx(it) }
                        ?: resources.getDimensionPixelOffset(R.dimen.size_82)
                }
            }

            ViewUtils.setImageData(pImageView, data.imageData, null)
            ViewUtils.setBorder(pImageView,
                resources.getColor(R.color.sushi_white),
                resources.getColor(R.color.sushi_grey_300),
                resources.getDimensionPixelOffset(R.dimen.dimen_point_five))
        }
    }

    private fun setupTitle(data: V2ImageTextSnippetDataType38) {
        ViewUtils.setTextData(
            titleView,
            TextData.fromTextModel(
                type = 23,
                textData = data.titleData,
                colorAttr = R.attr.color_text_default
            )
        )
    }

    fun updateSelectionState(data: V2ImageTextSnippetDataType38?) {
        // A null item gives null here, not false, so it takes the else branch; tick and tint show
        // only for a selected item that does not use the custom view.
        if (data?.showCustomView == false && data.isSelected == true) {
            tickIcon.visibility = View.VISIBLE
            overlayTintView.visibility = View.VISIBLE
        } else {
            tickIcon.visibility = GONE
            overlayTintView.visibility = GONE
        }
    }

    // Fills the area below the image's vertical center, with a curved bump rising around the image.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = rect
        val path = clipPath

        // Worked example: an 82px-wide image gives imageSize 41, a 360px-wide tile gives
        // sidePadding 180, and a 120px-tall container gives a top line at y 60.
        val imageSize = pImageView.width / 2
        val xControlPointOffset = resources.getDimension(R.dimen.sushi_spacing_extra)
        val sidePadding = this.width / 2f
        val topHeightPadding = imageContainer.height / 2f

        path.reset()

        // The path starts at the bottom-left corner and climbs the left edge, stopping one offset
        // short of the top line so the quad can round the corner.
        path.moveTo(rect.left, rect.bottom)
        path.lineTo(rect.left, topHeightPadding + xControlPointOffset)
        path.quadTo(rect.left, topHeightPadding, rect.left + xControlPointOffset, topHeightPadding)

        // With an offset of 8px, the flat top edge runs to x 180 - 41 - 32 = 107, where the bump
        // begins.
        path.lineTo(sidePadding - imageSize - xControlPointOffset * 4, topHeightPadding)

        // The first curve rises from the flat edge to the peak centred over the tile; in the
        // example the peak is at x 180, y 60 - 41 - 8 = 11.
        path.cubicTo(
            sidePadding - imageSize - xControlPointOffset / 4, topHeightPadding,
            sidePadding - imageSize - xControlPointOffset, topHeightPadding - imageSize - xControlPointOffset,
            sidePadding, topHeightPadding - imageSize - xControlPointOffset
        )
        // This curve mirrors the previous one, descending to x 180 + 41 + 32 = 253 on the top
        // line.
        path.cubicTo(
            sidePadding + imageSize + xControlPointOffset, topHeightPadding - imageSize - xControlPointOffset,
            sidePadding + imageSize + xControlPointOffset / 4, topHeightPadding,
            sidePadding + imageSize + xControlPointOffset * 4, topHeightPadding
        )

        // The right side mirrors the left: a rounded corner, then down to the bottom-right corner,
        // and close back to the start.
        path.lineTo(rect.right - xControlPointOffset, topHeightPadding)
        path.quadTo(rect.right, topHeightPadding, rect.right, topHeightPadding + xControlPointOffset)
        path.lineTo(rect.right, rect.bottom)
        path.close()
        canvas.drawPath(path, borderPaint)
        // The clip is applied after the shape is painted, so it does not limit the fill itself.
        canvas.clipPath(path)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rect covers the full view, so the backdrop's sides and bottom match the view's
        // edges; before the first size change it is empty.
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun setData(data: V2ImageTextSnippetDataType38?) {
        this.snippetData = data
        // Returning here leaves the views showing the previous item, but the nulled snippetData
        // stops clicks from reporting it.
        if (data == null) return

        setupImageView(data)
        setupTitle(data)

        val overlayData = this.snippetData?.selectedOverLayConfig
        val iconData = overlayData?.icon
        // The tint and tick are reset to hidden and non-clickable on every bind, so a recycled
        // view never keeps the last item's selection; updateSelectionState decides whether they
        // show.
        overlayTintView.apply {
            ViewUtils.setIconData(tickIcon, iconData)
            tickIcon.isClickable = false
            tickIcon.visibility = View.GONE
            isClickable = false
            visibility = View.GONE
            alpha = 0.7f
            // The tint colour comes from the overlay background, or black when it is missing or
            // cannot be resolved; combined with alpha 0.7 it darkens the image.
            setBackgroundColor(
                ViewUtils.resolveColorData(context, this@V2ImageTextSnippetView.snippetData?.selectedOverLayConfig?.background)
                    ?: ContextCompat.getColor(context, R.color.sushi_black)
            )
        }
        setOverlayIcon(data)
        updateSelectionState(data)

        // Overlay views are created once and removed when the overlay has no content for them.
        var textView = imageContainer.findViewById<View>(R.id.overlay_text)
        // A view found in the container is already its child, so only a freshly created one is
        // added below.
        val newTextViewCreated = textView == null
        if (textView == null) textView = ZTextView(context)
        overlayData?.title?.let { titleData ->
            (textView as ZTextView).apply {
                id = R.id.overlay_text
                ViewUtils.applyTextData(
                    this,
                    TextData.fromTextModel(
                        type = 29,
                        textData = titleData
                    )
                )
                if (titleData.font == null) { // TextData2 carries its size as font (TextSizeData)
                    // Without a font, the text falls back to a 42sp size, read as pixels from the
                    // dimension resource.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_42sp))
                }
                gravity = Gravity.CENTER
                ViewUtils.setBackgroundWithColor(
                    this,
                    colorData = overlayData.bgColor,
                    gradientColorData = overlayData.gradient,
                    cornerRadius = resources.getDimension(R.dimen.size_68)
                )
                // New overlay text is added as a 110-sized square inside the image container.
                if (newTextViewCreated) {
                    imageContainer.addView(
                        this,
                        LayoutParams(
                            resources.getDimensionPixelOffset(R.dimen.size_110),
                            resources.getDimensionPixelOffset(R.dimen.size_110)
                        )
                    )
                }
                ViewUtils.setMarginDimens(this, R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base)
            }
        } ?: run {
            // When the view was just created it was never added, so this removal affects nothing;
            // otherwise it drops the previous item's overlay text.
            imageContainer.removeView(textView)
        }

        var imageView = imageContainer.findViewById<View>(R.id.overlay_image)
        val newImageViewCreated = imageView == null
        if (imageView == null) imageView = ZRoundedImageView(context)
        overlayData?.image?.let { imageData ->
            (imageView as ZRoundedImageView).apply {
                id = R.id.overlay_image
                ViewUtils.setImageData(this, imageData, null)
                // The overlay image is sized from its data in dp, with 110 as the fallback, but
                // only when created; a reused view keeps its existing layout params.
                if (newImageViewCreated) {
                    imageContainer.addView(
                        this,
                        LayoutParams(
                            imageData.width?.let { ViewUtils.dpToPx(it) }
                                ?: resources.getDimensionPixelOffset(R.dimen.size_110),
                            imageData.height?.let { ViewUtils.dpToPx(it) }
                                ?: resources.getDimensionPixelOffset(R.dimen.size_110)
                        )
                    )
                }
                ViewUtils.setMarginDimens(this, R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base)
            }
        } ?: run {
            // The same reuse rule as the text: the overlay image leaves the container when the new
            // item has none.
            imageContainer.removeView(imageView)
        }

        // Runs last, so the margins and drawing state match this item; null or false turns the
        // backdrop off.
        setShouldDraw(data.showCustomView == true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Both the image and the tile report clicks through this callback, passing the bound item.
     */
    interface ItemClickListener {
        fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)
    }
}
