/*
 * Renders ImageTextSnippetData rows as ImageTextType39View instances, each sized so that a set
 * number of items fits across the available width. createViewHolder builds the view with the
 * renderer's interaction and viewWidth. bindView only defers to the base renderer. rebindView
 * handles partial updates: any payload that is itself ImageTextSnippetData is pushed straight into
 * the view through setData. Clicks are taken from the rootContainerView child rather than from the
 * whole item view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2.setWidthForItemsPerScreen
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39View

/**
 * Renderer for [ImageTextType39View] using [ImageTextSnippetData] as view model.
 */
class ImageTextType39ViewRenderer(
    private val interaction: ImageTextType39View.ImageTextType39Interaction,
    spanCount: Int = 1
) : ViewWidthRenderer<ImageTextSnippetData>(ImageTextSnippetData::class.java, spanCount) {

    override fun bindView(item: ImageTextSnippetData, holder: DataViewHolder<ImageTextSnippetData>?) {
        super.bindView(item, holder)
    }

    @SuppressLint("ResourceType")
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetData> {
        val view = ImageTextType39View(parent.context, interaction = interaction, viewWidth = viewWidth)
        // The item count per screen comes from a dimension resource, and the helper combines it
        // with viewWidth to size the view.
        view.setWidthForItemsPerScreen(R.dimen.items_per_screen_image_text_type_39, viewWidth)
        return DataViewHolder(view, view)
    }

    /**
     * Returns null when no view is given or when the view has no rootContainerView child.
     */
    override fun getClickView(view: View?): View? {
        return view?.findViewById(R.id.rootContainerView)
    }

    override fun rebindView(
        item: ImageTextSnippetData,
        holder: DataViewHolder<ImageTextSnippetData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads of other types are ignored here once the base rebind has run, and an item view
        // that is not an ImageTextType39View gets no update.
        payloads.forEach {
            when (it) {
                is ImageTextSnippetData -> {
                    val view = holder?.itemView as? ImageTextType39View
                    view?.setData(it)
                }
            }
        }
    }

}
