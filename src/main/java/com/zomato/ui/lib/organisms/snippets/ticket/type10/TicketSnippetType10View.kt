/*
 * Renders a TicketSnippetType10Data as a ticket card. Construction inflates the layout into this
 * ConstraintLayout and caches the eight corner labels, the ticket background and the bottom image.
 * Each setData call stores the item, binds the title and subtitle of all four corner containers,
 * loads the bottom image, and restyles the background's border and fill.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type10

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.atom.ZTicketBackground

class TicketSnippetType10View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TicketSnippetType10Data> {

    private val topLeftTitle: StaticTextView?
    private val topLeftSubtitle: StaticTextView?
    private val topRightTitle: StaticTextView?
    private val topRightSubtitle: StaticTextView?
    private val bottomLeftTitle: StaticTextView?
    private val bottomLeftSubtitle: StaticTextView?
    private val bottomRightTitle: StaticTextView?
    private val bottomRightSubtitle: StaticTextView?
    private val ticketBackground: ZTicketBackground
    private val bottomContainerImage: ZRoundedImageView?
    init {
        // Inflating with this as the root attaches the children directly, and it must run before
        // the findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.layout_ticket_snippet_type_10, this)
        topLeftTitle = findViewById(R.id.top_left_title)
        topLeftSubtitle = findViewById(R.id.top_left_subtitle)
        topRightTitle = findViewById(R.id.top_right_title)
        topRightSubtitle = findViewById(R.id.top_right_subtitle)
        bottomLeftTitle = findViewById(R.id.bottom_left_title)
        bottomLeftSubtitle = findViewById(R.id.bottom_left_subtitle)
        bottomRightTitle = findViewById(R.id.bottom_right_title)
        bottomRightSubtitle = findViewById(R.id.bottom_right_subtitle)
        ticketBackground = findViewById(R.id.ticket_bg)
        bottomContainerImage = findViewById(R.id.bottom_container_image)
    }
    /**
     * Holds the last item passed to setData; it is assigned before the null check, so a null bind
     * also clears it.
     */
    private var data: TicketSnippetType10Data? = null

    override fun setData(data: TicketSnippetType10Data?) {
        this.data = data
        // A null item returns here, and the labels, image and background keep what the previous
        // bind gave them.
        if (data == null) return

        // Safe calls turn a missing container into null text for its slot, so each label is bound
        // on its own.
        StaticViewBinder.bindText(topLeftTitle, ZTextData.fromTextModel(12, data.topLeftContainerData?.titleData))
        StaticViewBinder.bindText(topLeftSubtitle, ZTextData.fromTextModel(12, data.topLeftContainerData?.subTitleData))
        StaticViewBinder.bindText(topRightTitle, ZTextData.fromTextModel(12, data.topRightContainerData?.titleData))
        StaticViewBinder.bindText(topRightSubtitle, ZTextData.fromTextModel(12, data.topRightContainerData?.subTitleData))
        StaticViewBinder.bindText(bottomLeftTitle, ZTextData.fromTextModel(12, data.bottomLeftContainerData?.titleData))
        StaticViewBinder.bindText(bottomLeftSubtitle, ZTextData.fromTextModel(12, data.bottomLeftContainerData?.subTitleData))
        StaticViewBinder.bindText(bottomRightTitle, ZTextData.fromTextModel(12, data.bottomRightContainerData?.titleData))
        StaticViewBinder.bindText(bottomRightSubtitle, ZTextData.fromTextModel(12, data.bottomRightContainerData?.subTitleData))
        ViewUtils2.loadImage(bottomContainerImage, data.bottomContainerImageData, null)

        // Asks for the nano spacing as the border width; the value is null only if context or
        // resources is null, and then the pico fallback is used.
        setTicketBackgroundStrokeWidth(context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
    }

    /**
     * Applies the border width first, then sets the fill to the colour resolved from
     * COLOR_SURFACE_PRIMARY for this context.
     */
    private fun setTicketBackgroundStrokeWidth(strokeWidth: Int?) {
        // A null width, as in setTicketBackgroundStrokeWidth(null), falls back to the pico
        // spacing.
        ticketBackground?.setBorderWidth(strokeWidth ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        ticketBackground.setTicketBackgroundColor(
            ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        )
    }

}
