/*
 * Holds one row in which a horizontal nested RecyclerView lists item cards, and acts as those
 * cards' callback. When a card is tapped, the tap goes to the tab callback together with
 * selectedTab's id. A SelectionPayload is then sent to every adapter position, so each card's
 * rebindView can restyle itself. The cards get colorConfiguration and tabId from here, and this
 * holder passes both on to the tab callback. The caller sets selectedTab, and it decides which id
 * is used for the tap report and for the starting selection.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

class ViewPagerSnippetType2TabViewHolder(
    itemView: View,
    private val tabCallback: ViewPagerSnippetType2TabCallback?,
    visibleItemCount: Int
) : RecyclerView.ViewHolder(itemView),
    ViewPagerSnippetType2ViewHolder.ViewPagerSnippetType2Callback {

    /**
     * The renderer gets this holder as its interaction, so card taps and colour lookups come back
     * here.
     */
    val adapter = ItemAdapter(
        mutableListOf(
            ViewPagerSnippetType2Renderer(
                itemInteraction = this,
                visibleItemCount = visibleItemCount
            )
        )
    )

    var selectedTab: ViewPagerSnippetType2TabData? = null

    init {
        itemView.findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Wrap-content width lets the row shrink to its cards when they don't fill the screen.
            layoutParams = this.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = this@ViewPagerSnippetType2TabViewHolder.adapter
            addItemDecoration(ViewPagerSnippetType2SpacingDecoration(itemView))
        }
    }

    /**
     * Tab-level callback. Passes the tapped item along with the id of the current [selectedTab].
     */
    interface ViewPagerSnippetType2TabCallback {
        /**
         * selectedTabItemId is selectedTab's id, or null while no tab is set.
         */
        fun onItemTapped(data: ViewPagerSnippetType2ItemData, selectedTabItemId: String?)
        /**
         * Called by the tabId getter with selectedTab's id or an empty string; a null result
         * becomes an empty tabId.
         */
        fun resolveTabId(tabId: String?): String?
        val colorConfiguration: ViewPagerSnippetType2ColorConfigurationData?
    }

    override fun onItemSelected(item: ViewPagerSnippetType2ItemData) {
        // The tab callback is told first, then every card is updated.
        tabCallback?.onItemTapped(data = item, selectedTab?.id)
        // Broadcast selection to all cards in this tab's adapter.
        val selectionPayload = SelectionPayload(selectedId = item.id.orEmptyString())
        // A payload makes the adapter use a partial rebind through the renderer's rebindView, so
        // only the selection styling changes and not the texts.
        adapter.items.forEachIndexed { index, it ->
            adapter.notifyItemChanged(index, selectionPayload)
        }
    }

    override val colorConfiguration: ViewPagerSnippetType2ColorConfigurationData?
        get() = tabCallback?.colorConfiguration

    override val tabId: String
        get() = tabCallback?.resolveTabId(selectedTab?.id.orEmptyString()).orEmptyString()

    class ViewPagerSnippetType2SpacingDecoration(private val itemView: View) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // E.g. with spacing 16: the first card gets 16 left and 8 right, middle cards get 8 on
            // each side, the last gets 8 left and 16 right. Each gap between cards is then 16,
            // which matches the renderer's columns + 1 width sum.
            val spacing = getDimenPixelSize(R.dimen.sushi_spacing_page_side, itemView.context)
            outRect.top = spacing
            outRect.bottom = spacing

            when {
                // A single-item list hits this branch only, so its right edge gets half spacing.
                position == 0 -> {
                    outRect.left = spacing
                    outRect.right = spacing / 2
                }

                position == parent.adapter?.itemCount?.minus(1) -> {
                    outRect.left = spacing / 2
                    outRect.right = spacing
                }

                else -> {
                    outRect.left = spacing / 2
                    outRect.right = spacing / 2
                }
            }
        }
    }
}
