/*
 * Fills a flow layout with one SushiTextView per text in data.data. Each view gets end and bottom
 * margins read from the item's dimension resources, and each one's tap goes to the optional
 * listener along with that view. Views are built during bindItem, not in createViewHolder. That is
 * why each bind first clears whatever the recycled holder showed before. If the binding is not a
 * FlowLayoutBinding, nothing is applied, including size and background.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.FlowLayoutBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.textviews.SushiTextView

class TextFlowLayoutVR(
    val interactionListener: ItemActionListener? = null
) : ItemViewBinder<FlowLayoutData, ViewBindingViewHolder<FlowLayoutData>>(FlowLayoutData::class.java) {

    override fun bindItem(
        data: FlowLayoutData,
        holder: ViewBindingViewHolder<FlowLayoutData>
    ) {
        (holder.binding as? FlowLayoutBinding)
          ?.flowLayout
          ?.let { flowLayout ->

            holder.itemView.applySizeConfig(data.layoutConfigData)

            // Without this, texts from an earlier item bound to this recycled holder would pile up
            // before the new ones.
            flowLayout.removeAllViews()

            // The spacing goes on each text as its end and bottom margin.
            val horizontalSpacing = AppContextHolder.mContext.resources.getDimensionPixelSize(data.horizontalSpacing)
            // getDimensionPixelSize throws Resources.NotFoundException if these fields are not
            // valid dimension resource ids.
            val verticalSpacing = AppContextHolder.mContext.resources.getDimensionPixelSize(data.verticalSpacing)

            // A null list leaves the layout empty, with only size and background applied.
            data.data?.forEach { item ->
                SushiTextView(flowLayout.context).apply {

                    bindTextView(item)

                    // A new listener is set on every bind, and it passes the text view itself so
                    // the listener can tell which text was tapped.
                    setDebouncedClick {
                        interactionListener?.onActionClick(this, holder)
                    }

                    flowLayout.addView(this, ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // With 8px spacing, each text, the last in a row included, gets 8px after
                        // its end and 8px below.
                        marginEnd = horizontalSpacing
                        bottomMargin = verticalSpacing
                    })
                }
            }

            holder.itemView.applyBackgroundConfig(data.bgConfigData)

        }
    }

    /**
     * No listeners are set here; per-text clicks are wired in bindItem, and the row itself gets
     * none.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<FlowLayoutData> {
        val binding =
            FlowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder(binding)
    }

}
