/*
 * Builds list rows for V3ImageTextSnippetDataType43 items as ImageTextSnippetType43View and
 * applies partial-update payloads to rows already bound. Full binding is left to the base
 * renderer. This class adds only the payload cases that reach into the view: keyboard footer
 * callbacks and loading-state changes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV3ImageTextViewRendererType43(
    val interaction: ImageTextSnippetType43View.InteractionListener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType43>(V3ImageTextSnippetDataType43::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType43> {
        // Runs the app-start hook, when a provider is set, each time a row view is created.
        SharedAppState.uiInitProvider?.onAppStart()
        val view = ImageTextSnippetType43View(parent.context, null, 0, interaction, false)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType43,
        holder: DataViewHolder<V3ImageTextSnippetDataType43>?,
        payloads: List<Any>
    ) {
        // The base renderer sees the payloads first. The loop below acts only on the two payload
        // types it knows and ignores any others.
        super.rebindView(item, holder, payloads)
        for (p in payloads) {
            when (p) {
                is AtomicSnippetCallback -> {
                    ((holder as? DataViewHolder<*>)?.itemView as? ImageTextSnippetType43View)?.handleKeyboardFooter(
                        p
                    )
                }
                is LoadingStatePayload -> {
                    (holder as? DataViewHolder<*>)?.itemView.let { view ->
                        (view as? ImageTextSnippetType43View)?.apply {
                            // While the loader shows, the checkbox and amount field are disabled.
                            // A payload with shouldShowLoader false enables them again.
                            checkBox.isEnabled = !p.shouldShowLoader
                            amountInputField.editText.isEnabled = !p.shouldShowLoader
                        }
                    }
                }
            }
        }
    }
}
