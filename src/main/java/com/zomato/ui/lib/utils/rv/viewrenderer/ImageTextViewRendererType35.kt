/*
 * Creates fixed-width type-35 image-text cells and applies partial updates to them.
 * createViewHolder builds and sizes an ImageTextSnippetView. After the base rebind, rebindView
 * reads UpdateTimerAndVisibilityPayload entries to refresh the title and the enabled state without
 * a full bind. The view's own isActive flag keeps the last applied state, so the fade runs only
 * when that state changes.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetView

class ImageTextViewRendererType35(
    val interaction: ImageTextSnippetInteraction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType35>(ImageTextSnippetDataType35::class.java,viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType35> {
        val v = ImageTextSnippetView(parent.context, null,0,0,interaction)

        ViewUtils.setFixedWidth(v,R.dimen.items_per_screen_image_text_type_35,viewWidth)

        return DataViewHolder(v, v)
    }

    override fun rebindView(item: ImageTextSnippetDataType35, holder: DataViewHolder<ImageTextSnippetDataType35>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)

        (holder?.itemView as? ImageTextSnippetView)?.let{ view ->

            payloads.forEach{ payload ->
                if(payload is UpdateTimerAndVisibilityPayload){

                    // Rebind title
                    view.titleView.text = payload.text

                    // Toggle clickability and fade the view when inactive
                    val enabled = payload.enabled
                    // enabled is nullable. A null value keeps the view clickable, clears the
                    // inactive flag and leaves alpha alone. For example, false on an active view
                    // marks the data inactive, sets isActive false and fades the view to 0.3.
                    view.isClickable = enabled != false
                    view.data?.isInactive = (enabled == false)
                    if (enabled == true && !view.isActive) {
                        view.isActive = true

                        // Alpha animates only on a state change, so repeated payloads with the
                        // same enabled value don't restart the fade.
                        ViewUtils.animateAlpha(view,1f,null)
                    } else if(enabled == false && view.isActive) {
                        view.isActive = false
                        ViewUtils.animateAlpha(view,0.3f,null)
                    }
                }
            }
        }

    }
}
