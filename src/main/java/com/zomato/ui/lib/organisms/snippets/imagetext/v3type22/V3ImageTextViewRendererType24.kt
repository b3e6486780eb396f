/*
 * Creates V3ImageTextSnippetType22Holder views for V3ImageTextSnippetDataType24 items and handles
 * toggle payloads on rebind. After the base rebind, each TogglePayload whose id equals the id of
 * the holder data's primaryToggle runs ToggleButtonHelper.toggleAnimation with the holder's
 * topRightLottie and the payload state. Other payloads are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class V3ImageTextViewRendererType24
constructor(
    private val interaction: V3ImageTextSnippetType24Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<V3ImageTextSnippetDataType24>(V3ImageTextSnippetDataType24::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType24> {
        val view =
            V3ImageTextSnippetType22Holder(
                parent.context,
                interaction = interaction
            )
        // The holder fills its parent in both width and height rather than wrapping its content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType24,
        viewHolder: DataViewHolder<V3ImageTextSnippetDataType24>?,
        payloads: List<Any>
    ) {
        val dataViewHolder = viewHolder as DataViewHolder<*>?
        super.rebindView(item, viewHolder, payloads)
        payloads.forEach {
            when(it) {
                is TogglePayload -> {
                    // If the item view is of another type, return@forEach skips only this payload.
                    val view = dataViewHolder?.itemView as? V3ImageTextSnippetType22Holder ?: return@forEach
                    // A payload for a different toggle id leaves this snippet unchanged.
                    if (it.id == view.currentData?.primaryToggle?.id) {
                        // The let block runs only when the holder has current data, and passes
                        // that data with the lottie view and the new state.
                        view.currentData?.let { it1 ->
                            ToggleButtonHelper.toggleAnimation(
                                it1,
                                view.topRightLottie,
                                it.state
                            )
                        }
                    }
                }

                else -> { /* no-op */ }
            }
        }
    }
}
