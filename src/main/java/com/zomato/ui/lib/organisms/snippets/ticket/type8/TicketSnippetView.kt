/*
 * Binds a TicketSnippetType8Data to a ticket-shaped card made of a scalloped background, a rounded
 * top container with a title and separator, a background image and four text fields. The init
 * block inflates the layout, caches each child view in a nullable field, attaches the click
 * dispatcher and fixes the scallop position. setData stores the data in ticketData first, then
 * resizes the view, styles the background through setTicketConfig and binds the remaining
 * children. setTicketConfig reads ticketData rather than taking the data as a parameter, so it
 * must run after setData has assigned that field.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.CornerSide
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher

/**
 * All constructor parameters except the context are optional; clickListener is only handed to the
 * click dispatcher in init and is not kept in a field.
 */
class TicketSnippetView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleAttr: Int = 0,
    clickListener: TicketSnippetClickListener? = null
) : ConstraintLayout(ctx, attributeSet, defStyle, defStyleAttr), DataBindable<TicketSnippetType8Data> {

    private var background: ZTicketBackground? = null
    private var topTitle: StaticTextView? = null
    private var title: StaticTextView? = null
    private var subtitle1: StaticTextView? = null
    private var subtitle2: StaticTextView? = null
    private var subtitle3: StaticTextView? = null
    private var bgImage: ZRoundedImageView? = null
    private var topContainer: LinearLayout? = null
    private var separator: ZSeparator? = null
    /**
     * Holds the last value given to setData, including null, and is the source that
     * setTicketConfig and every binding step in setData read from.
     */
    var ticketData: TicketSnippetType8Data? = null

    /**
     * Callback whose single method receives the snippet's bound data, which may be null.
     */
    interface TicketSnippetClickListener {
        fun onTicketSnippetType8Clicked(ticketData: TicketSnippetType8Data?)
    }

    init {
        inflate(context, R.layout.ticket_snippet_type_8, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        background = findViewById(R.id.ticket_bg)
        topTitle = findViewById(R.id.top_title)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        title = findViewById(R.id.title)
        bgImage = findViewById(R.id.bg_image)
        topContainer = findViewById(R.id.top_container)
        separator = findViewById(R.id.separator)
        // The dispatcher is given both the listener and this view, so it has access to the view's
        // current ticketData when a click happens.
        setOnClickListener(SnippetClickDispatcher(25, clickListener, this))
        // Only set here; setData later changes the scallop radius but never this position.
        background?.setScallopPositionPercent(70f)
    }
    /**
     * Styles the background from ticketData: a radius of 0 removes the cut-out, and a missing
     * colour or border width falls back to a resource value.
     */
    private fun setTicketConfig(cornerRadius: Float)
    {
        if(ticketData?.shouldHideTicketCutOut == true)
        {
            background?.setScallopRadius(0)
        }
        else
        {
            background?.setScallopRadius(context.resources.getDimensionPixelOffset(R.dimen.size_6))
        }
        background?.setCornerRadius(cornerRadius.toInt())
        background?.setBorderColor(
            ViewUtils.getColorFromData(context, ticketData?.borderColor) ?: ContextCompat.getColor(
                context,
                R.color.sushi_grey_100
            )
        )
        background?.setBgGradient(ticketData?.gradientColorData)
        background?.setBackgroundColor(
            ViewUtils.getColorFromData(context, ticketData?.bgColor) ?: context.resources.getColor(R.color.sushi_white)
        )
        background?.setBorderWidth(
            ticketData?.borderWidth?.let { ViewUtils.dpToPx(it) }
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )

    }
    /**
     * Null data still clears ticketData but returns early, so the views keep whatever the previous
     * bind drew.
     */
    override fun setData(data: TicketSnippetType8Data?) {
        ticketData = data
        if (data == null) return
        val layoutParams = layoutParams
        // Int.MIN_VALUE is treated as "no height", and -2 equals WRAP_CONTENT. For example,
        // snippetHeight 120 gives a height of 120, while a missing value gives -2. The layout
        // params are reassigned only when the height actually changes.
        val height = ticketData?.snippetHeight?.takeIf { it != Int.MIN_VALUE } ?: -2
        if (layoutParams.height != height) {
            layoutParams.height = height
            setLayoutParams(layoutParams)
        }
        // Computed once and shared by the background, the top container and the image, so all
        // their corners use the same radius.
        val cornerRadius = ticketData?.cornerRadius?.let {
            ViewUtils.dpToPx(it)
        }?.toFloat() ?: context.resources.getDimension(R.dimen.sushi_spacing_extra)
        setTicketConfig(cornerRadius)
        topContainer?.let {
            // Uses the same border colour and width fallbacks as setTicketConfig, so the
            // container's outline matches the ticket's.
            ViewUtils.setRoundedBackground(
                it,
                ViewUtils.getColorFromData(context, ticketData?.topContainer?.bgColor) ?: context.resources.getColor(
                    R.color.sushi_blue_400
                ),
                floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f),
                ViewUtils.getColorFromData(context, ticketData?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                ticketData?.borderWidth?.let { ViewUtils.dpToPx(it) }
                    ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                null,
                null
            )
        }
        separator?.let {
            ViewUtils.setupSeparator(
                it,
                ticketData?.topContainer?.separator
            )
        }
        topTitle?.let {
            StaticViewBinder.bindText(it,
                TextData3.Companion.fromTextModel(31,
                    ticketData?.topContainer?.titleData,
                        textType = ticketData?.topContainer?.titleData?.maxLines ?: 1)
            )
        }
        val gravity = ticketData?.topContainer?.titleData?.alignment
        if(gravity != null)
        {
            topTitle?.gravity = ViewUtils.alignmentToGravity(gravity)
        }
        else
        {
            // Top title is centered when no alignment is given
            topTitle?.gravity = Gravity.CENTER
        }
        ViewUtils.setImageData(bgImage, ticketData?.bgImage, null)
        // When borderWidth is present, the image is inset by dpToPx(borderWidth) on one side and
        // by 2 px more on the other; for example, a borderWidth that converts to 3 px gives
        // margins of 3 and 5. Without a border width, both margins are 0.
        ViewUtils.setMargins(
            bgImage,
            null,
            null,
            ticketData?.borderWidth?.let {
                ViewUtils.dpToPx(it)
            } ?: 0,
            ticketData?.borderWidth?.let { ViewUtils.dpToPx(it) + 2 } ?: 0 )
        // Only the image's right corners are rounded, using the ticket's radius so they follow the
        // background's curve.
        bgImage?.let { ViewUtils.roundCorners(it, cornerRadius, CornerSide.RIGHT) }
        title?.let {
            StaticViewBinder.bindText(it,
                TextData3.Companion.fromTextModel(22,
                    ticketData?.titleData, textType = ticketData?.titleData?.maxLines ?: 1)
            )
        }
        subtitle1?.let {
            StaticViewBinder.bindText(it,
                TextData3.Companion.fromTextModel(13,
                    ticketData?.subtitleData, textType = ticketData?.subtitleData?.maxLines ?: 1)
            )
        }
        // This field falls back to 2 when maxLines is missing, while the other text fields fall
        // back to 1.
        subtitle2?.let {
            StaticViewBinder.bindText(it,
                TextData3.Companion.fromTextModel(46,
                    ticketData?.subtitle2Data, textType = ticketData?.subtitle2Data?.maxLines ?: 2)
            )
        }
        subtitle3?.let {
            StaticViewBinder.bindText(it,
                TextData3.Companion.fromTextModel(13,
                    ticketData?.subtitle3Data, textType = ticketData?.subtitle3Data?.maxLines ?: 1)
            )
        }
    }
    companion object
    {
        const val R_VALUE = 0
    }
}
