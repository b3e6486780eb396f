/*
 * Shows a ticket-shaped card on a rounded, bordered background: a brand image and title, a top
 * image-text snippet and a bottom multiline text snippet, all inflated from one layout. setData
 * binds each part from TicketSnippetType3Data and stores the item. dispatchDraw then reads that
 * item for the notch outline color, and the click listener passes it to the interaction. After the
 * children draw, dispatchDraw cuts a circle out of each side edge at the separator's bottom and
 * outlines it, giving the ticket its notches.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4

class TicketSnippetType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TicketSnippetType3Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<TicketSnippetType3Data> {

    // used to draw the circles at the sides
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Outlines the cut circles. Its color and width are set again on every draw from
     * data.borderColor and borderWidth, so they match the border set in setData.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val brandImage: ZRoundedImageView?
    private val brandTitle: ZTextView?
    private val imageTextSnippet: ZV2ImageTextSnippetType58?
    private val multilineTextSnippet: MultilineTextSnippetType4?
    private val separator: ZSeparator?
    private val borderWidth = ViewUtils.getDimenPixels(R.dimen.dimen_point_five, context)
    /**
     * Radius of each side notch. The centers sit on the left and right edges, so only half of each
     * circle falls inside the view.
     */
    private val circleRadius = ViewUtils.getDimenPixels(R.dimen.dimen_10, context).toFloat()

    /**
     * Fallback width-to-height ratio for the brand image when the image data gives none, which
     * makes the image square.
     */
    private val aspectRatio = 1.0F
    var data: TicketSnippetType3Data? = null
        private set

    init {
        val view = inflate(ctx, R.layout.layout_ticket_snippet_type3, this)
        // An offscreen hardware layer lets the CLEAR-mode circles in dispatchDraw erase this
        // view's own pixels to transparent.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // Clicks are passed on only after setData has stored a non-null item; before that, or
        // after binding null, they do nothing.
        setOnClickListener {
            data?.let {
                interaction?.onTicketSnippetType3Click(it)
            }
        }
        brandImage = view.findViewById(R.id.brandImage)
        brandTitle = view.findViewById(R.id.brandTitle)
        imageTextSnippet = view.findViewById(R.id.v2Type58)
        multilineTextSnippet = view.findViewById(R.id.multilineTextView)
        separator = view.findViewById(R.id.separator)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Children are drawn first, so the circles below erase and outline on top of them.
        super.dispatchDraw(canvas)

        val bgColor = ViewUtils.resolveColorData(context, data?.borderColor)
        strokePaint.apply {
            color = bgColor ?: ViewUtils.colorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
        }
        clearPaint.apply {
            color = Color.WHITE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }

        // The separator's bottom sets the vertical position of both notches, with 0 (the top edge)
        // used when the separator view is missing. cyArr holds the two horizontal centers: the
        // left edge 0 and the right edge canvas.width.
        val cx = (separator?.bottom ?: 0).toFloat()
        val cyArr = arrayOf(0f, canvas.width.toFloat())

        for (cy in cyArr) {
            canvas.drawCircle(cy, cx, circleRadius, clearPaint)
        }
        // Rings are drawn after both holes are cleared, so each outline sits on the edge of its
        // hole.
        for (cy in cyArr) {
            canvas.drawCircle(cy, cx, circleRadius, strokePaint)
        }


        canvas.restore()
    }

    override fun setData(item: TicketSnippetType3Data?) {
        data = item
        // A null item is still stored, which turns clicks into no-ops, but the child views keep
        // whatever they last showed.
        item ?: return

        multilineTextSnippet?.setData(item.bottomContainer)
        imageTextSnippet?.setData(item.topContainer)

        // Removes the background of the nested snippet's layout with this id, so the rounded
        // background set at the end of this method shows through.
        imageTextSnippet?.findViewById<ConstraintLayout>(R.id.constraint_layout)?.background = null

        // brand container
        item.brandContainer?.let {

            ViewUtils.bindTextWithOptions(
                brandTitle,
                TextData3.factory.fromTextModel(21, it.titleData),
            )

            // image
            it.imageData?.let { imageData ->
                brandImage?.layoutParams?.apply {
                    // Width is height times ratio. For example, a height of 40 px with an aspect
                    // ratio of 2.5 gives a width of 100 px. Without a height, the dimen_10 offset
                    // is used.
                    val aspectWidth = imageData.aspectRatio ?: aspectRatio
                    val height = imageData.height?.let { heightDp ->
                        ViewUtils.dpIntToPixels(heightDp)
                    } ?: resources.getDimensionPixelOffset(R.dimen.dimen_10)

                    this.height = height
                    width = (height * aspectWidth).toInt()
                }
                ViewUtils.loadImageOrHide(brandImage, imageData, null)
            } ?: run {
                brandImage?.visibility = View.GONE
            }
        } ?: run {
            brandImage?.visibility = View.GONE
            brandTitle?.visibility = View.GONE
        }

        val bgColor = ViewUtils.resolveColorData(context, item.bgColor)
            ?: ViewUtils.colorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        // A cornerRadius given in dp is converted to pixels; otherwise the sushi_spacing_extra
        // dimension is used as it is.
        val cornerRadius = item.cornerRadius?.let { ViewUtils.dpIntToPixels(it).toFloat() }
            ?: context.resources.getDimension(R.dimen.sushi_spacing_extra)
        val borderColor = ViewUtils.resolveColorData(context, item.borderColor)
            ?: ViewUtils.colorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        // This uses the same borderWidth as the notch outline, so the rings match the card border.
        ViewUtils.setSolidBackgroundWithDefaults(
            this,
            bgColor,
            cornerRadius,
            borderColor,
            borderWidth
        )
    }

    interface TicketSnippetType3Interaction {
        fun onTicketSnippetType3Click(
            data: TicketSnippetType3Data?
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
