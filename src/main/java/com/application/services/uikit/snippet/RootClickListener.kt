package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Forwards a root click with the whole bound item and its current binding position: for the
 * image-text snippet (type 34) through its renderer's listener, for the radio row through the
 * given listener. The view arguments are unused.
 */
class RootClickListener private constructor(
    private val viewRef: ImageTextSnippetType34VR?,
    private val snippetHolder: ViewBindingViewHolder<ImageTextSnippetType34Data>?,
    val listener: ItemActionListener?,
    val holder: SingleRadioButtonViewHolder?,
) : Function2<View, View, Unit> {

    constructor(
        viewRef: ImageTextSnippetType34VR,
        holder: ViewBindingViewHolder<ImageTextSnippetType34Data>,
    ) : this(viewRef, holder, null, null)

    constructor(
        listener: ItemActionListener?,
        holder: SingleRadioButtonViewHolder
    ) : this(null, null, listener, holder)

    /**
     * Listener and position are looked up per click, so a listener set after binding still takes
     * effect and the position follows the holder after rebinding.
     */
    override fun invoke(p1: View, p2: View) {
        if (snippetHolder != null) {
            viewRef?.listener?.onItemClicked(snippetHolder.item, snippetHolder.bindingAdapterPosition)
        } else if (holder != null) {
            listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
        }
    }
}
