/*
 * Renders a SingleTagSnippetData row: createViewHolder inflates the snippet layout into a
 * SingleTagViewHolder that carries the renderer's interaction, and bindView fills that holder.
 * Binding first sets the container padding from the tag's layout config, or to zero when there is
 * none. It then shows either the image tag or the ZTag and hides the other. A click handler is
 * attached only when both a click action and a listener exist.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.utils.rv.data.SingleTagSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder

class SingleTagSnippetVR(
    val interaction: SingleTagViewHolder.SingleTagListener? = null
) : CommonViewRenderer<SingleTagSnippetData, RecyclerView.ViewHolder>(
    SingleTagSnippetData::class.java
) {
    override fun bindView(
        item: SingleTagSnippetData,
        holder: RecyclerView.ViewHolder?
    ) {
        // The cast yields null for a null holder, and super.bindView still runs with it before the
        // null check returns.
        val vh = holder as SingleTagViewHolder?
        super.bindView(item, vh)
        if (vh == null) return
        val data = item.tagData

        // Handle layout config (padding) for single tag
        val layoutConfig = data.layoutConfig
        val container = vh.container
        if (layoutConfig != null && container != null) {
            val ctx = vh.itemView.context
            // Each side is converted separately through res2Pixel using the item view's context,
            // so the config values are resolved against that context's resources.
            val left = ViewUtils2.res2Pixel(layoutConfig.paddingStart, ctx)
            val top = ViewUtils2.res2Pixel(layoutConfig.paddingTop, ctx)
            val right = ViewUtils2.res2Pixel(layoutConfig.paddingEnd, ctx)
            val bottom = ViewUtils2.res2Pixel(layoutConfig.paddingBottom, ctx)

            container.setPadding(left, top, right, bottom)
        } else {
            // Resetting to zero padding matters because holders are recycled; without it, a row
            // lacking a layout config would keep the padding of whichever item last used this
            // holder.
            container?.setPadding(
                vh.itemView.context.resources.getDimension(R.dimen.dimen_0).toInt(),
                vh.itemView.context.resources.getDimension(R.dimen.dimen_0).toInt(),
                vh.itemView.context.resources.getDimension(R.dimen.dimen_0).toInt(),
                vh.itemView.context.resources.getDimension(R.dimen.dimen_0).toInt()
            )
        }

        val listener = vh.listener
        val tag = vh.singleTag
        val imageTag = vh.imageTag
        val imageTagData = item.imageTagData

        // Logic: If imageTagData exists and has an image, show the image tag, else show ZTag
        if (imageTagData != null && imageTagData.image != null) {
            tag.visibility = View.GONE
            imageTag.visibility = View.VISIBLE
            imageTag.setData(imageTagData)

            // Handle Click Action
            val clickAction = imageTagData.clickAction
            if (clickAction != null && listener != null) {
                imageTag.setOnClickListener {
                    // The listener is read from the holder when the click happens, not from the
                    // local captured at bind time.
                    vh.listener?.onSingleTagItemClicked(clickAction)
                }
            } else {
                imageTag.isClickable = false
            }
        } else {
            // Handle ZTag
            imageTag.visibility = View.GONE
            // The ZTag is drawn from item.tagData, but its click action comes from
            // item.clickAction rather than from the tag data.
            tag.setZTagDataWithVisibility(data)

            val clickAction = item.clickAction
            if (clickAction != null && listener != null) {
                tag.setOnClickListener {
                    vh.listener?.onSingleTagItemClicked(clickAction)
                }
            } else {
                tag.isClickable = false
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches item views itself; the parent is
     * passed only for layout params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_single_tag_snippet, parent, false)
        return SingleTagViewHolder(view, interaction)
    }
}
