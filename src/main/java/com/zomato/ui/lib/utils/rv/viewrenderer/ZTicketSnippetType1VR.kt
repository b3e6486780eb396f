package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1View

/**
 * View renderer to inflate ZTicketSnippetType1View
 * @param interaction [TicketSnippetType1View.TicketSnippetType1Interaction] interaction interface for the view
 * @param viewWidth [Int] number/(max items per screen) for the size
 */
class ZTicketSnippetType1VR
/**
 * Constructor
 */
    @JvmOverloads constructor(
    val interaction: TicketSnippetType1View.TicketSnippetType1Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<TicketSnippetType1Data>(
    TicketSnippetType1Data::class.java,
    viewWidth
) {

    /**
     * Creates a view holder instance for the view
     * @param parent parent ViewGroup
     * @return [androidx.recyclerview.widget.RecyclerView.ViewHolder]
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TicketSnippetType1Data> {
        // The interaction is shared by every holder this renderer creates.
        val view = TicketSnippetType1View(parent.context, interaction = interaction)
        // The width comes from the items_per_screen_ticket_snippet_type_1 dimension scaled by
        // viewWidth, so carousel cards show that many per screen; viewWidth defaults to 1.
        ViewUtils.setWidthForItemsPerScreen(view, R.dimen.items_per_screen_ticket_snippet_type_1, viewWidth)
        // The view is both the item view and the data binder.
        return DataViewHolder(view, view)
    }
}
