/*
 * Binds V3ImageTextSnippetDataType35 items to ImageTextV3Type35Helper views in a recycler list and
 * hands the optional listener to each new view. On a partial rebind, the base rebind runs first.
 * Then each TogglePayload plays the toggle animation on the view's top-right Lottie view. The
 * view's current data acts as the toggle handler, and the payload's state sets the selection.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class V3ImageTextViewRendererType35(
    val interaction: ImageTextV3Type35Helper.V3ImageTextType35Listener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType35>(
    clazz = V3ImageTextSnippetDataType35::class.java,
    viewWidth = viewWidth
) {

    override fun rebindView(
        item: V3ImageTextSnippetDataType35,
        holder: DataViewHolder<V3ImageTextSnippetDataType35>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            if (it is TogglePayload) {
                // The safe cast yields null when the holder is null or its item view is another
                // type, so the payload is skipped without animating.
                val view = (holder?.itemView as? ImageTextV3Type35Helper)
                view?.currentData?.apply {
                    ToggleButtonHelper.toggleAnimation(
                        toggleButtonDataHandler = this,
                        lottieAnimationView = view.topRightLottieView, // the toggle lottie (bindLottieAnimation binds it)
                        isSelected = it.state
                    )
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType35> {
        // The same helper instance is passed as both DataViewHolder arguments.
        val viewHolder = ImageTextV3Type35Helper(parent.context, interaction = interaction)
        return DataViewHolder(viewHolder, viewHolder)
    }

}
