/*
 * Renders InputTextSnippetType5Data rows as InputTextSnippetType5View and handles three
 * partial-update payloads, each touching a single child view. A primary visibility payload shows
 * or hides the progress loader, a secondary one does the same for the subtitle, and a focus
 * payload clears focus from the OTP edit text.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5View

class InputTextViewRendererType5(
    val interaction: InputTextSnippetType5View.InputTextSnippetType5Interaction? = null
) : ViewWidthRenderer<InputTextSnippetType5Data>(InputTextSnippetType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InputTextSnippetType5Data> {
        val view = InputTextSnippetType5View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: InputTextSnippetType5Data,
        holder: DataViewHolder<InputTextSnippetType5Data>?,
        payloads: List<Any>
    ) {
        // Payloads are applied in list order after the base rebind. A payload of any other type,
        // or an item view that is not this snippet, is skipped without error.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // isVisible is compared with true, so a null or false value gives GONE.
            if (payload is PrimaryVisibilityPayload) {
                (holder?.itemView as? InputTextSnippetType5View)?.progressLoader?.setVisibility(if (payload.isVisible == true) View.VISIBLE else View.GONE)
            } else if (payload is SecondaryVisibilityPayload) {
                (holder?.itemView as? InputTextSnippetType5View)?.subtitleView?.setVisibility(if (payload.isVisible == true) View.VISIBLE else View.GONE)
            } else if (payload is ClearEditTextFocus) {
                (holder?.itemView as? InputTextSnippetType5View)?.otpEditText?.clearFocus()
            }
        }
    }
}
