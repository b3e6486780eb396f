/*
 * Binds NoContentViewStateData items to NoContentView rows in a RecyclerView: createViewHolder
 * builds a full-width, content-height view, and bindViewHolder applies the item's size config and
 * routes primary button taps to the optional listener.
 */
package com.application.services.partner.ui.customviews.ncv

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class NoContentViewVR(
    private val interactionListener: ItemActionListener? = null
) : ItemViewBinder<NoContentViewStateData,
        ViewBindingViewHolder<NoContentViewStateData>>(NoContentViewStateData::class.java) {

    /**
     * An itemView that is not a NoContentView is left unbound; a tap reports the bound data and
     * reads bindingAdapterPosition at tap time, which RecyclerView gives as NO_POSITION once the
     * row has left the adapter.
     */
    override fun bindViewHolder(data: NoContentViewStateData, holder: ViewBindingViewHolder<NoContentViewStateData>) {
        (holder.itemView as? NoContentView)?.let {
            applySizeConfig(it, data.layoutConfigData)
            it.setStateData(data, primaryBtnClickListener = { _: NoContentViewStateData ->
                interactionListener?.onItemClicked(data, holder.bindingAdapterPosition)
            })
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<NoContentViewStateData> {
        return ViewBindingViewHolder<NoContentViewStateData>(NoContentView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        })
    }

}
