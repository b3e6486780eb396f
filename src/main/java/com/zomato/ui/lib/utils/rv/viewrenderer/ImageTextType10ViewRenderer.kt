/*
 * Renders ImageTextSnippetDataType10 items in a RecyclerView as ZImageTextSnippetType10 views.
 * Each view is sized from an items-per-screen dimension and the renderer's viewWidth, and is wired
 * to the shared click listener. A full bind goes through the base class. Partial rebinds that
 * carry PrimaryToggleProvider payloads only refresh the snippet's right-hand toggle button,
 * without rebinding the whole item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider

class ImageTextType10ViewRenderer(private val interaction: RestaurantClickListener?, viewWidth: Int = 1) : ViewWidthRenderer<ImageTextSnippetDataType10>(ImageTextSnippetDataType10::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType10> {
        val snippetView = ZImageTextSnippetType10(parent.context)
        // Width is set once at creation, so every recycled holder keeps the size computed from the
        // viewWidth this renderer was built with.
        ViewUtils2.setWidthForItemsPerScreen(snippetView, R.dimen.items_per_screen_image_text_type_10, viewWidth)
        snippetView.setInteraction(interaction)
        return DataViewHolder(snippetView, snippetView)
    }

    override fun rebindView(item: ImageTextSnippetDataType10, holder: DataViewHolder<ImageTextSnippetDataType10>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads of any other type are skipped. Each provider payload re-applies the toggle
        // state, so with several providers the last one in the list is applied last.
        for (payload in payloads) {
            val provider = payload as? PrimaryToggleProvider
            if (provider != null) {
                val view = holder?.itemView as? ZImageTextSnippetType10
                view?.let {
                    // A provider without a primaryToggle yields an unselected state and an empty
                    // toggle type.
                    val isSelected = provider.primaryToggle?.isSelected ?: false
                    val toggleType = provider.primaryToggle?.toggleType ?: ""
                    val toggleButton = it.helper.views.rightAction
                    ToggleButtonHelper.applyButtonStateOrDefault(toggleButton, isSelected, toggleType)
                }
            }
        }
    }
}
