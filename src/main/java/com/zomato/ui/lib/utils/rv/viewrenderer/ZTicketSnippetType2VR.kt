package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2View

/**
 * View renderer to inflate ZTicketSnippetType2View
 * @param interaction [TicketSnippetType2View.Interaction] interaction interface for the view
 * @param viewWidth [Int] number/(max items per screen) for the size
 */
class ZTicketSnippetType2VR
/**
 * Constructor
 */
    @JvmOverloads constructor(
    val interaction: TicketSnippetType2View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<TicketSnippetType2Data>(TicketSnippetType2Data::class.java, viewWidth) {

    /**
     * Creates a view holder instance for the view
     * @param parent parent ViewGroup
     * @return [androidx.recyclerview.widget.RecyclerView.ViewHolder]
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType2Data> {
        // Every holder shares the constructor's interaction, which may be null.
        val view = TicketSnippetType2View(parent.context, interaction = interaction)
        // The width is set from the items_per_screen_ticket_snippet_type_2 dimension together with
        // viewWidth; in this file's own docs, viewWidth is a number per maximum items per screen.
        ViewUtils.setWidthForItemsPerScreen(view, R.dimen.items_per_screen_ticket_snippet_type_2, viewWidth)
        // One view fills both holder roles.
        return DataViewHolder(view, view)
    }
}
