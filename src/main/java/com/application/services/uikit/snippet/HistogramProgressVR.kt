/*
 * Binds histogram progress rows in a list: createViewHolder inflates HistogramProgressBinding once
 * per holder, and bind fills it from each HistogramProgressData item. The progress bar is shown
 * and colored only when the item carries progressData and is hidden otherwise. Size and background
 * config are applied to the root on every bind.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.databinding.HistogramProgressBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

data class HistogramProgressVR(
    val universalInteractionListener: ItemActionListener?
) : ItemViewBinder<HistogramProgressData, ViewBindingViewHolder<HistogramProgressData>>(
    HistogramProgressData::class.java
) {

    override fun bind(item: HistogramProgressData, holder: ViewBindingViewHolder<HistogramProgressData>) {
        // Holders whose binding is of another type are left untouched.
        val binding = holder.binding as? HistogramProgressBinding ?: return
        binding.apply {
            title.bindTextView(item.title)
            // Each branch sets visibility explicitly, so a recycled row without progressData never
            // keeps a bar shown for an earlier item.
            item.progressData?.run {
                // Qualified as binding.progress because inside run a bare progress would resolve
                // to the ProgressData field.
                binding.progress.apply {
                    visibility = View.VISIBLE
                    // A null progress value is drawn as 0.
                    progress = this@run.progress ?: 0
                    trackColor = progressTrackColor
                    // The color list is spread into varargs, so one entry gives a single color and
                    // several are passed in list order.
                    setIndicatorColor(*progressColor.toIntArray())
                }
            } ?: run {
                // Here progress is unqualified because, outside run, it resolves to the binding's
                // view.
                progress.apply {
                    visibility = View.GONE
                }
            }
            rightText.bindTextView(item.rightText)
            root.applySizeConfig(item.layoutConfigData)
            root.applyBackgroundConfig(item.bgConfigData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<HistogramProgressData> {
        val binding = HistogramProgressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewBindingViewHolder(binding)
    }

}
