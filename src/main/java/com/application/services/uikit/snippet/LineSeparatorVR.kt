/*
 * Binds LineSeparatorData to a row built in code: createViewHolder wraps one LineSeparator in a
 * full-width FrameLayout, and bind applies the background and size config to that frame, then
 * copies type and color onto its first child. bind relies on that structure. It returns early if
 * the item view is not a FrameLayout, and it skips the line settings if the first child is not a
 * LineSeparator.
 */
package com.application.services.uikit.snippet

import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import android.view.ViewGroup

class LineSeparatorVR : ItemViewBinder<LineSeparatorData, ViewBindingViewHolder<*>>(LineSeparatorData::class.java) {

    override fun bind(data: LineSeparatorData, holder: ViewBindingViewHolder<*>) {
        val frameLayout = holder.itemView as? FrameLayout ?: return

        // Background and size go on the frame, so the row's height comes from layoutConfigData,
        // such as the height set by the lineHeight constructor of LineSeparatorData.
        frameLayout.applyBackgroundConfig(data.bgConfigData)
        frameLayout.applySizeConfig(data.layoutConfigData)

        val lineSeparator = frameLayout.children.firstOrNull() as? LineSeparator

        lineSeparator?.zSeparatorType = data.separatorType
        lineSeparator?.separatorColor = data.separatorColor
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val frameLayout = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        val lineSeparator = LineSeparator(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        frameLayout.addView(lineSeparator)

        return ViewBindingViewHolder<LineSeparatorData>(frameLayout)
    }
}
