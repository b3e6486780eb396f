/*
 * Squares a holder's item view when it is wider than tall, by setting both layout dimensions to
 * its width; it is called as a zero-argument function.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import kotlin.jvm.internal.Lambda

class SquareItemViewAction(private val viewHolder: DataViewHolder<V2ImageTextSnippetDataType20>?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewHolder?.apply {
            // Views that are taller than wide, square, or not yet measured (0 by 0) are left
            // untouched.
            if (itemView.width > itemView.height) {
                val layoutParams = itemView.layoutParams
                layoutParams.height = itemView.width
                layoutParams.width = itemView.width
                itemView.layoutParams = layoutParams
            }
        }
    }
}
