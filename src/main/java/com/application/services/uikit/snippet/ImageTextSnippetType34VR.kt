/*
 * Binds ImageTextSnippetType34Data items to a LeftIconImageTitleSubtitleRightIconView in a
 * RecyclerView list. createViewHolder builds the view once per holder and attaches debounced click
 * handlers to five of its parts, each given this binder and the holder. bind then only hands the
 * item to the view's setData.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.services.uikit.customviews.LeftIconImageTitleSubtitleRightIconView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ImageTextSnippetType34VR(
    val listener: ItemActionListener? = null
) : ItemViewBinder<ImageTextSnippetType34Data, ViewBindingViewHolder<ImageTextSnippetType34Data>>(
    ImageTextSnippetType34Data::class.java
) {

    override fun bind(item: ImageTextSnippetType34Data, holder: ViewBindingViewHolder<ImageTextSnippetType34Data>) {
        // The safe cast makes bind do nothing when the holder's view is of another type.
        val view = holder.itemView as? LeftIconImageTitleSubtitleRightIconView
        view?.setData(item)
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ImageTextSnippetType34Data> {
        val context = parent.context
        val itemView = LeftIconImageTitleSubtitleRightIconView(context)

        // Full width of the list, height taken from the content.
        itemView.layoutParams =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The holder is made before the handlers because each handler is given it.
        val viewHolder = ViewBindingViewHolder<ImageTextSnippetType34Data>(itemView)

        // If the view has no binding, no click handlers are attached.
        itemView.binding?.let {
            // Each part gets its own handler class, and the binder passed in also carries
            // listener.
            it.root.setDebouncedClick(RootClickListener(this@ImageTextSnippetType34VR, viewHolder))
            it.tvEnd.setDebouncedClick(ImageTextType34ClickListener(this@ImageTextSnippetType34VR, viewHolder))
            it.subtitle1.setDebouncedClick(ImageTextSnippetType34ClickHandler(this@ImageTextSnippetType34VR, viewHolder))
            it.title.setDebouncedClick(ImageTextClickHandler(this@ImageTextSnippetType34VR, viewHolder))
            it.endIcon.setDebouncedClick(ImageTextSnippetType34ClickListener(this@ImageTextSnippetType34VR, viewHolder))
        }

        return viewHolder
    }
}
