/*
 * Draws a ticket-shaped card, a rounded rectangle with a semicircular notch cut into each side
 * edge at 70% of its height, and binds a TicketSnippetType12Data model onto the child views of an
 * inflated layout. The constructor inflates the layout, looks up the children and wires the clicks
 * to the optional listener. setData stores the model, sizes the view and binds the texts, images,
 * tag and bottom container. onDraw builds the outline from the corner radius that setData stored
 * and colours it from the same model, so a first bind should happen before the shape reflects any
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.OutlineType as CornerType
import com.zomato.ui.atomiclib.utils.DesignTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A custom view that renders a ticket-style snippet with notches on the left and right edges.
 * The view features a background image, title, subtitle, and an optional bottom image.
 * It also supports click interactions and displays a tag on the right side.
 */
class TicketSnippetType12View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: TicketSnippetType12Listener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<TicketSnippetType12Data> {
    /**
     * Corner radius in pixels. It stays 0 until setData runs, then is read by onDraw and passed to
     * the corner helpers for this view and the bottom container.
     */
    private var cornerRadius: Float = 0f
    var data: TicketSnippetType12Data? = null
        private set
    /**
     * These two paints are reused on every draw and fully reconfigured from the current data in
     * each onDraw pass.
     */
    private val fillPaint: Paint = Paint()
    private val strokePaint: Paint = Paint()
    private val titleView: StaticTextView?
    private val bottomContainerTitleView: StaticTextView?
    private val subtitle1View: StaticTextView?
    private val subtitle2View: StaticTextView?
    private val subtitle3View: StaticTextView?
    private val subtitle4View: StaticTextView?
    private val subtitle5View: StaticTextView?
    private val bgImageView: ZRoundedImageView?
    private val rightTagView: ZTag?
    private val bottomImageView: ZRoundedImageView?
    private val bottomContainer: FrameLayout?
    private val middleContainer: ConstraintLayout?

    init {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below resolve against them.
        inflate(context, R.layout.ticket_snippet_type_12, this)
        // These layout params are assigned here so that setData can read and adjust
        // layoutParams.height even before a parent supplies its own params.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        subtitle5View = findViewById(R.id.subtitle5)
        bgImageView = findViewById(R.id.bg_image)
        rightTagView = findViewById(R.id.right_tag)
        bottomImageView = findViewById(R.id.bottom_image)
        bottomContainer = findViewById(R.id.bottom_container)
        middleContainer = findViewById(R.id.middle_container)
        bottomContainerTitleView = findViewById(R.id.bottom_container_title)

        // The closure reads data when the click happens, not when it is created, so the listener
        // receives the most recently bound model, or null before the first setData.
        setOnClickListener {
            listener?.onTicketSnippetType12Clicked(data)
        }

        rightTagView?.let {
            // The tag is passed as a lambda over data rather than a fixed value, and the click
            // callback forwards only the tag's clickAction.
            ViewUtils.setupTagClick(it, { data?.rightTag }) {
                listener?.onTicketSnippetType12RightTagClicked(data?.rightTag?.clickAction)
            }
        }

        // A ViewGroup skips onDraw by default, so without this call the ticket outline would never
        // be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        val radius = cornerRadius
        // The notch size comes from a fixed dimension and does not depend on the data.
        val notchRadius = resources.getDimension(R.dimen.size_8)

        // Create a path for the ticket shape
        val path = Path()
        path.fillType = Path.FillType.WINDING

        // Define key points
        val right = width - 0f
        val bottom = height - 0f

        // The notch is centred at 70% of the height. For example, a height of 200px with an 8px
        // notch radius puts the centre at 140, with its top at 132 and its bottom at 148; the left
        // edge uses the same span.
        val topNotchTop = (70f / 100f) * height - notchRadius
        val topNotchBottom = topNotchTop + 2 * notchRadius

        // These mid-width x positions serve only as intermediate points on the straight top and
        // bottom edges, so those edges stay straight.
        val bottomNotchTop = (50f / 100f) * width - notchRadius
        val bottomNotchBottom = bottomNotchTop + 2 * notchRadius

        // The left notch circle is centred on x = 0. The arc starts at its bottom (90°) and sweeps
        // -180° through its right half, which lies inside the view, so the edge is indented.
        val leftNotchLeft = 0f - notchRadius
        val leftNotchRight = 0f + notchRadius

        // The right notch circle is centred on the right edge. The arc starts at its top (-90°)
        // and sweeps -180° through its left half, cutting inward. arcTo joins each arc to the
        // previous point with a straight line.
        val rightNotchLeft = right - notchRadius
        val rightNotchRight = right + notchRadius

        // Start from top-left corner, after radius
        path.moveTo(0f + radius, 0f)

        // Top border
        path.lineTo(bottomNotchTop, 0f)
        path.lineTo(right - radius, 0f)

        // Top-right corner
        path.arcTo(RectF(right - 2 * radius, 0f, right, 0f + 2 * radius), 270f, 90f)

        // Right border down to first notch
        path.lineTo(right, topNotchTop)

        // Right notch (facing right)
        path.arcTo(RectF(rightNotchLeft, topNotchTop, rightNotchRight, topNotchBottom), -90f, -180f)

        // Right border down to bottom-right corner
        path.lineTo(right, bottom - radius)

        // Bottom-right corner
        path.arcTo(RectF(right - 2 * radius, bottom - 2 * radius, right, bottom), 0f, 90f)

        // Bottom border
        path.lineTo(bottomNotchBottom, bottom)
        path.lineTo(0f + radius, bottom)

        // Bottom-left corner
        path.arcTo(RectF(0f, bottom - 2 * radius, 0f + 2 * radius, bottom), 90f, 90f)

        // Left border up to first notch
        path.lineTo(0f, topNotchBottom)

        // Left notch (facing left)
        path.arcTo(RectF(leftNotchLeft, topNotchTop, leftNotchRight, topNotchBottom), 90f, -180f)

        // Left border up to top-left corner
        path.lineTo(0f, 0f + radius)

        // Top-left corner
        path.arcTo(RectF(0f, 0f, 0f + 2 * radius, 0f + 2 * radius), 180f, 90f)

        // Closing joins the final top-left corner arc back to the starting point on the top edge.
        path.close()

        fillPaint.apply {
            alpha = 0
            isAntiAlias = true
            style = Paint.Style.FILL
            // When bgColor does not resolve to a colour, the primary surface token is used.
            color = ViewUtils.getColorFromData(context, data?.bgColor)
                ?: DesignTokenResolver.resolveColorToken(
                    context,
                    ColorToken.COLOR_SURFACE_PRIMARY
                )
        }

        strokePaint.apply {
            alpha = 0
            isAntiAlias = true
            color = ViewUtils.getColorFromData(context, data?.borderColor)
                ?: DesignTokenResolver.resolveColorToken(
                    context,
                    ColorToken.COLOR_BORDER_MODERATE
                )
            // A border width in the data is treated as dp and converted to pixels. Without one,
            // the sushi_spacing_pico dimension is used.
            strokeWidth = data?.borderWidth?.let {
                ViewUtils.dpToPx(it).toFloat() } ?: context.resources.getDimension(
                R.dimen.sushi_spacing_pico
            )
            style = Paint.Style.STROKE
        }

        // The fill goes down first so that the stroke drawn next lies on top of it and the border
        // is not covered.
        canvas.drawPath(path, fillPaint)

        canvas.drawPath(path, strokePaint)

        // Clip the canvas to the ticket shape
        canvas.clipPath(path)
    }

    override fun setData(snippetData: TicketSnippetType12Data?) {
        data = snippetData

        // A null model returns early, so the views keep whatever the previous bind set.
        if (data == null) {
            return
        }

        data?.let {
            val layoutParams = layoutParams
            // Int.MIN_VALUE acts as a sentinel for "unset". For example, a snippetHeight of
            // Int.MIN_VALUE or null gives WRAP_CONTENT, while 300 gives a fixed height of 300px.
            val newHeight = it.snippetHeight?.takeIf { h -> h != Int.MIN_VALUE }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
            // The params are reassigned only when the height actually changes, since assigning
            // layoutParams requests a new layout.
            if (layoutParams.height != newHeight) {
                layoutParams.height = newHeight
                this.layoutParams = layoutParams
            }
        }

        // The data's radius is in dp and converted to pixels, defaulting to size_12. onDraw uses
        // this value on its next pass.
        cornerRadius = data?.cornerRadius?.let { ViewUtils.dpToPx(it).toFloat() }
            ?: resources.getDimension(R.dimen.size_12)

        ViewUtils.setRoundedCorners(
            cornerRadius,
            0,
            this
        )

        // Each text falls back to a single line when its model gives no maxLines.
        titleView?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.factory.fromTextModel(
                    40,
                    data?.titleData,
                    maxLines = data?.titleData?.maxLines ?: 1
                )
            )
        }

        subtitle1View?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.factory.fromTextModel(
                    38,
                    data?.subtitleData,
                    maxLines = data?.subtitleData?.maxLines ?: 1
                )
            )
        }

        subtitle2View?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.factory.fromTextModel(
                    11,
                    data?.subtitle2Data,
                    maxLines = data?.subtitle2Data?.maxLines ?: 1
                )
            )
        }

        subtitle3View?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.factory.fromTextModel(
                    11,
                    data?.subtitle3Data,
                    maxLines = data?.subtitle3Data?.maxLines ?: 1
                )
            )
        }

        // The middle container shows when subtitleData exists, or when subtitle2Data and
        // subtitle3Data both exist. For example, with no subtitleData and only subtitle2Data, it
        // is gone.
        if(data?.subtitleData == null) {
            if(data?.subtitle2Data != null && data?.subtitle3Data != null) {
                middleContainer?.visibility = View.VISIBLE
            }else{
                middleContainer?.visibility = View.GONE
            }
        }else{
            middleContainer?.visibility = View.VISIBLE
        }

        subtitle4View?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.factory.fromTextModel(
                    33,
                    data?.subtitle4Data,
                    maxLines = data?.subtitle4Data?.maxLines ?: 1
                )
            )
        }

        subtitle5View?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.factory.fromTextModel(
                    11,
                    data?.subtitle5Data,
                    maxLines = data?.subtitle5Data?.maxLines ?: 1
                )
            )
        }

        ViewUtils.setImageData(bgImageView, data?.bgImage, null)

        ViewUtils.setImageData(bottomImageView, data?.bottomImage, null)

        rightTagView?.let {
            ZTag.bindTag(it, data?.rightTag)
        }

        // The tag background comes from the tag model itself, and fixed padding (dimen_16
        // horizontally, sushi_spacing_macro vertically) is reapplied on every bind.
        rightTagView?.setBackgroundColorOrGradient(data?.rightTag)

        ViewUtils.setPaddingDimens(
            rightTagView,
            R.dimen.dimen_16,
            R.dimen.sushi_spacing_macro,
            R.dimen.dimen_16,
            R.dimen.sushi_spacing_macro
        )

        bottomContainerTitleView?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.factory.fromTextModel(
                    11,
                    data?.bottomContainerData?.titleData,
                    maxLines = data?.bottomContainerData?.titleData?.maxLines ?: 1
                )
            )
        }

        // When the bottom title gives no alignment, it is centred.
        val bottomTitleAlignment = data?.bottomContainerData?.titleData?.alignment
        if(bottomTitleAlignment != null) {
            bottomContainerTitleView?.let {
                val gravity = ViewUtils.getGravityFromAlignment(bottomTitleAlignment)
                it.gravity = gravity
            }
        } else {
            bottomContainerTitleView?.gravity = Gravity.CENTER
        }

        bottomContainer?.let {
            ViewUtils.setGradientBackground(
                it,
                data?.bottomContainerData?.gradient
            )
        }

        // The bottom container is clipped with the same cornerRadius as the ticket, so its corners
        // follow the card's radius.
        bottomContainer?.let {
            ViewUtils.clipToRoundedCorners(
                it,
                cornerRadius,
                CornerType.BOTH
            )
        }
    }

    /**
     * Callbacks receive the bound model or the tag's clickAction, and either may be null.
     */
    interface TicketSnippetType12Listener {
        fun onTicketSnippetType12Clicked(snippetData: TicketSnippetType12Data?)

        fun onTicketSnippetType12RightTagClicked(actionData: ActionItemData?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
