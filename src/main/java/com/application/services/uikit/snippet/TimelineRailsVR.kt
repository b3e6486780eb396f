/*
 * Renders a ProgressStagesRvData as a nested vertical list of timeline rows. createViewHolder sets
 * up the inner RecyclerView once per holder, with its adapter and layout manager. bindViewHolder
 * then only submits the model's rvDataList to that adapter, so the adapter is reused across binds.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.TimelineRailsViewBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TimelineRailsVR : ItemViewBinder<ProgressStagesRvData, ViewBindingViewHolder<*>>(
    ProgressStagesRvData::class.java
) {
    override fun bindViewHolder(
        model: ProgressStagesRvData,
        holder: ViewBindingViewHolder<*>
    ) {
        (holder.binding as? TimelineRailsViewBinding)?.list?.adapter.apply {
            // Here the when also does the cast: submitList runs only if the adapter is a
            // ListAdapter, so a null binding or adapter makes the bind do nothing.
            when (this) {
                is ListAdapter -> submitList(model.rvDataList)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        TimelineRailsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            // Only TimelineItemVR is registered, so the entries of rvDataList are expected to be
            // TimelineItemRVData.
            it.list.adapter = ListAdapter(mutableListOf(TimelineItemVR()))
            it.list.layoutManager =
                LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
            // Returning inside also hands back the holder wrapping the configured binding.
            return ViewBindingViewHolder<ProgressStagesRvData>(it)
        }
    }
}
