/*
 * Supplies V2ImageTextSnippetDataType56 rows through FixedWidthRenderer and forwards viewWidth,
 * which defaults to 1, to that base. Each holder is a V2ImageTextType56ViewHolder around a new
 * V2ImageTextSnippetType56View built with the required click listener, so window attach and detach
 * events reach that holder type.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetType56View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

class V2ImageTextType56ViewRenderer(
    val interaction: V2ImageTextSnippetType56View.ClickListener,
    viewWidth: Int = 1
) : FixedWidthRenderer<V2ImageTextSnippetDataType56>(V2ImageTextSnippetDataType56::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V2ImageTextSnippetDataType56> {
        val view = V2ImageTextSnippetType56View(ctx = parent.context, interaction = interaction)
        return V2ImageTextType56ViewHolder(view)
    }
}
