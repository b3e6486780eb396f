/*
 * Holds a single-tag row's tag, image-text tag and container, all found by id once, along with an
 * optional listener whose one callback receives the tapped item's action data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag

class SingleTagViewHolder(
    itemView: View,
    val listener: SingleTagListener?,
) : RecyclerView.ViewHolder(itemView) {
    val singleTag: ZTag = itemView.findViewById(R.id.singleTagSnippetTag)
    val imageTag: ImageTextTag = itemView.findViewById(R.id.imageTag)
    val container: FrameLayout = itemView.findViewById(R.id.container)

    interface SingleTagListener {
        // The action data may be null, so implementations must handle a click that carries no
        // action.
        fun onSingleTagItemClicked(actionItemData: ActionItemData?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
