/*
 * Renders V3ImageTextSnippetDataType74 items and reacts to ResetPositionEvent payloads by
 * switching the snippet between its edit and default states without a full rebind. The base
 * renderer handles the payloads first. Then the position in each event decides whether the top tag
 * is shown, which title the right button shows and the shouldShowEditTitle flag on the snippet's
 * bottom container data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.ResetPositionEvent
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetType74View

class ImageTextType74Renderer(
    private val interaction: V3ImageTextSnippetType74View.V3ImageTextSnippetInteraction,
    viewTypeValue: Int = 2
) : ViewWidthRenderer<V3ImageTextSnippetDataType74>(V3ImageTextSnippetDataType74::class.java, viewTypeValue) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType74> {
        val view = V3ImageTextSnippetType74View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType74,
        viewHolder: DataViewHolder<V3ImageTextSnippetDataType74>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        (viewHolder?.itemView as? V3ImageTextSnippetType74View)?.apply {
            for (payload in payloads) {
                when (payload) {
                    is ResetPositionEvent -> {
                        val position = payload.position
                        val rightbuttonView = rightButton
                        val topTagViewView = topTagView
                        // Position 1 shows the top tag with the edit title, position 2 hides the
                        // tag but keeps the edit title, and any other position, including 0 or
                        // negative values, hides the tag and falls back to the default title.
                        when (position) {
                            1 -> {
                                topTagViewView?.visibility = View.VISIBLE
                                snippetData?.bottomContainerData?.shouldShowEditTitle = true
                                rightbuttonView?.text = snippetData?.bottomContainerData?.editButtonTitle
                            }
                            2 -> {
                                topTagViewView?.visibility = View.GONE
                                snippetData?.bottomContainerData?.shouldShowEditTitle = true
                                rightbuttonView?.text = snippetData?.bottomContainerData?.editButtonTitle
                            }
                            else -> {
                                topTagViewView?.visibility = View.GONE
                                snippetData?.bottomContainerData?.shouldShowEditTitle = false
                                rightbuttonView?.text = snippetData?.bottomContainerData?.defaultButtonTitle
                            }
                        }
                    }
                }
            }
        }
    }
}
