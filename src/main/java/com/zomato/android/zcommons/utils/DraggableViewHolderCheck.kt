/*
 * Reports whether a view holder implements Draggable, and SnippetSpacingHelper shares the single
 * stateless companion instance.
 */
package com.zomato.android.zcommons.utils

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.interfaces.Draggable

class DraggableViewHolderCheck : (RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(vh: RecyclerView.ViewHolder): Boolean {
        return vh is Draggable
    }

    companion object {
        val instance = DraggableViewHolderCheck()
    }
}
