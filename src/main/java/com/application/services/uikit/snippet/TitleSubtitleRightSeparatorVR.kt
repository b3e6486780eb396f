/*
 * Binds TitleSubtitleRightSeparatorData into a row inflated from SeparatorBinding.
 * createViewHolder wraps the binding in a ViewBindingViewHolder, and bindViewHolder reads it back
 * to style the root and fill the title, subtitle, start icon and right title. It then positions
 * the separator by horizontal bias. If the holder's binding is not a SeparatorBinding, the views
 * are left untouched.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.SeparatorBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TitleSubtitleRightSeparatorVR : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(TitleSubtitleRightSeparatorData::class.java) {
    override fun bindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as TitleSubtitleRightSeparatorData
        val binding = (holder as ViewBindingViewHolder<*>).binding as? SeparatorBinding
        binding?.apply {
            root.applyBackgroundConfig(data.bgConfigData)
            root.applySizeConfig(data.layoutConfigData)
            tvTitle.bindTextView(data.title)
            tvSubTitle.bindTextView(data.subTitle)
            startIconTv.bindIconTextView(data.startIconData)
            tvRightTitle.bindTextView(data.endTitle)
            // Applies the item's separator bias to the separator's constraint params
            val constraintLayoutParams = separator.layoutParams as ConstraintLayout.LayoutParams
            constraintLayoutParams.apply {
                // ConstraintLayout reads bias from 0 to 1 between the two constraints: 0 hugs the
                // start, 0.5 centres the separator and 1 hugs the end.
                constraintLayoutParams.horizontalBias = data.separatorBias
                // Assigning the params back makes the view request a new layout, so the changed
                // bias is picked up.
                separator.layoutParams = constraintLayoutParams
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = SeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<TitleSubtitleRightSeparatorData>(binding)
    }
}
