/*
 * Renders ZInputTextDataType3 items by building one InputTextSnippetView per view holder and
 * letting that view handle its own binding through a delegating holder. The optional callback
 * given to the constructor goes to every view this renderer creates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextSnippetView
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3

/**
 * A null interaction leaves each created input view without a listener.
 */
class TextInputViewRendererType3(
    val interaction: InputTextSnippetView.InputTextCallback? = null): FixedWidthRenderer<ZInputTextDataType3>(ZInputTextDataType3::class.java) {
   override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<ZInputTextDataType3> {
        val context = parent.context
        val view = InputTextSnippetView(context, listener = interaction)
        // The same view is passed as all three constructor arguments, so the holder delegates
        // every role to the snippet view itself.
        return DelegatingWindowAwareViewHolder(view, view, view)
    }

}
