/*
 * Renders type-37 image-text snippets at full parent width and handles two kinds of partial
 * update. createViewHolder builds an ImageTextType37Snippet, gives it MATCH_PARENT by WRAP_CONTENT
 * margin layout params and then assigns the interaction. rebindView runs the base rebind, then
 * walks the payloads and either flips the vote toggle button or sets the item's highlight flag.
 * The payloads it understands are the nested RebindPayload classes.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37Snippet

class ImageTextViewRendererType37(
    val interaction: ImageTextType37Snippet.ImageTextType37Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType37>(ImageTextSnippetDataType37::class.java,viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType37> {
        val v = ImageTextType37Snippet(parent.context, null,0)

        v.apply {
            // No fixed width is applied here, so viewWidth does not size this cell in
            // createViewHolder.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        v.interaction = interaction

        return DataViewHolder(v, v)
    }

    /**
     * Payload objects of any other type match neither branch of the when in rebindView and are
     * ignored.
     */
    sealed class RebindPayload {
        class HighlightPayload(val highlighted: Boolean) : RebindPayload()
        class VoteTogglePayload(val toggled: Boolean) : RebindPayload()
    }

    override fun rebindView(item: ImageTextSnippetDataType37, holder: DataViewHolder<ImageTextSnippetDataType37>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)

        payloads.forEach{
            when (it) {
                is RebindPayload.VoteTogglePayload -> {

                    // A false toggled does nothing. If toggled is true and the button is enabled,
                    // isSelected flips on the data model (false to true, or true to false), and
                    // the voteToggleButton view is rebound from it. A disabled or absent toggle
                    // button is left unchanged.
                    if (it.toggled) {
                        item.toggleButton?.let{
                            if(!it.isSelected && it.enabled){
                                it.isSelected = true
                                ToggleButtonHelper.bindToggleButton(
                                    holder?.itemView?.findViewById<ZButton>(R.id.voteToggleButton),
                                    it,
                                )
                            } else if(it.isSelected && it.enabled){
                                it.isSelected = false
                                ToggleButtonHelper.bindToggleButton(
                                    holder?.itemView?.findViewById<ZButton>(R.id.voteToggleButton),
                                    it,
                                )
                            }

                        }
                    }
                }
                is RebindPayload.HighlightPayload -> {
                    // Only the data's isSelected flag is written in this branch, and no view is
                    // touched.
                    item.isSelected = it.highlighted
                }
            }
        }

    }
}
