/*
 * Creates V2ImageTextSnippetType76ViewHolder views for V2ImageTextSnippetType76Data, sized from
 * the v2 type-76 items-per-screen dimension and viewWidth. Each view gets the optional click
 * callback and lifecycle owner held by the renderer. The view serves as both item view and binder,
 * and no partial rebind handling is added.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76ViewHolder.V2ImageTextSnippetType76ClickCallback

/**
 * interaction defaults to null but comes before the required lifecycleOwner. Callers that omit it
 * must therefore pass lifecycleOwner by name.
 */
class V2Type76SnippetViewRenderer(
    private val interaction: V2ImageTextSnippetType76ClickCallback? = null,
    private val lifecycleOwner: LifecycleOwner?,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetType76Data>(V2ImageTextSnippetType76Data::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType76Data> {
        val v2Type76SnippetView = V2ImageTextSnippetType76ViewHolder(parent.context, interaction = interaction)
        ViewUtils2.setWidthForItemsPerScreen(v2Type76SnippetView, R.dimen.items_per_screen_image_text_v2_type_76, viewWidth)
        v2Type76SnippetView.interaction = interaction
        v2Type76SnippetView.lifecycleOwner = lifecycleOwner
        return DataViewHolder(v2Type76SnippetView, v2Type76SnippetView)
    }
}
