/*
 * Turns a StatsDetailInfoRvData item into a count-title row: createViewHolder inflates
 * layout_stats_detail_info and binds it as CountTitleBinding, and bindItem sizes and colours the
 * row, pads its inner container, then fills the title, count value, info text and top icon from
 * the item.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.uikit.databinding.CountTitleBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageIcon
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Renders StatsDetailInfoRvData into the count-title layout.
 */
class StatsDetailInfoVR : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    StatsDetailInfoRvData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder is typed loosely as ViewBinding, and bindItem recovers the concrete
        // CountTitleBinding with a safe cast.
        return ViewBindingViewHolder<ViewBinding>(
            CountTitleBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_stats_detail_info, parent, false)
            )
        )
    }

    override fun bindItem(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Hard cast on the item, but a holder from another binder makes the following safe cast
        // yield null, so the row is left untouched rather than crashing.
        val data = item as StatsDetailInfoRvData
        ((holder as ViewBindingViewHolder<*>).binding as? CountTitleBinding)?.let {
            // Size and background go on the root while padding goes on the inner parentCl, so
            // padding does not shrink the background.
            applySizeConfig(it.root, data.layoutConfigData)
            applyBackgroundConfig(it.root, data.bgConfigData)
            // layoutConfigData is read twice: its size goes to the root above and its padding to
            // parentCl here.
            applyPaddingConfig(it.parentCl, data.layoutConfigData)
            it.tvTitle.bindTextView(data.title)
            it.tvCount.bindTextView(data.value)
            it.tvInfo.bindTextView(data.infoData)
            it.iconTop.bindImageIcon(data.iconData)
        }
    }
}
