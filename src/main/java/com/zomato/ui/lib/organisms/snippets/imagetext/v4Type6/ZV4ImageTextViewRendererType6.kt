/*
 * Builds and rebinds V4ImageTextSnippetType6View cells for ZV4ImageTextSnippetDataType6 items in a
 * RecyclerView. Each new view gets the shared interaction and a width fitted to the
 * items-per-screen setting, while a SelectSnippetPayload on rebind changes only the selection flag
 * and the radio and border look.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The same interaction instance is handed to every view this renderer creates; viewWidth defaults
 * to 1 and feeds the width calculation.
 */
class ZV4ImageTextViewRendererType6(
    val interaction: V4ImageTextSnippetType6Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZV4ImageTextSnippetDataType6>(ZV4ImageTextSnippetDataType6::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV4ImageTextSnippetDataType6> {
        val context = parent.context
        val v4ImageTextSnippetType6View  = V4ImageTextSnippetType6View (context, interaction = interaction)
            .apply {
                // Width comes from the items-per-screen dimension and viewWidth, applied once at
                // creation, so later rebinds do not resize the cell.
                ViewUtils.setWidthForItemsPerScreen(
                    this,
                    R.dimen.items_per_screen_image_text_v3_type_32,
                    viewWidth,
                    0,
                    124
                )
            }
        // The same view instance is passed as both arguments.
        return HelperViewRenderer<ZV4ImageTextSnippetDataType6>(v4ImageTextSnippetType6View, v4ImageTextSnippetType6View)
    }

    override fun rebindView(
        item: ZV4ImageTextSnippetDataType6,
        holder: DataViewHolder<ZV4ImageTextSnippetDataType6>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, and the selection update below is applied after it.
        super.rebindView(item, holder, payloads)
        // Selection payloads only update the selected state and refresh the radio button and border
        payloads.forEach { payload ->
            if (payload is SelectSnippetPayload) {
                // The safe casts give null when the holder or its itemView is of another type, so
                // the payload is skipped quietly instead of throwing.
                val itemView = (holder as? DataViewHolder<*>)?.itemView as? V4ImageTextSnippetType6View
                itemView?.apply {
                    // This writes to the data bound to the view, not to item; if that data is null
                    // the flag stays unset, yet updateRadioAndBorder still runs.
                    data?.isSelected = payload.selected
                    updateRadioAndBorder()
                }
            }
        }
    }
}
