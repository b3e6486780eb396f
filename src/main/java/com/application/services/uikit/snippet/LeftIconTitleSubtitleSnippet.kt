/*
 * Binds a row with a left icon, title, two subtitles, a tag and a bottom icon into a recycler
 * list. createViewHolder inflates the layout once and wires a single debounced click on the main
 * container. bind runs for each item: it first sizes the container from a fraction of the screen
 * width, then applies background, size and text settings to the child views.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutLeftIconBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.NoSwipeViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class LeftIconTitleSubtitleSnippet(val interaction: ItemActionListener?) :
        ItemViewBinder<LeftIconTitleSubtitleData, NoSwipeViewHolder<LeftIconTitleSubtitleData>>(
                LeftIconTitleSubtitleData::class.java
        ){
    companion object {}

    override fun bind(data: LeftIconTitleSubtitleData, holder: NoSwipeViewHolder<LeftIconTitleSubtitleData>) {
        (holder.binding as? LayoutLeftIconBinding)?.run {
            // This assumes the container sits in a ConstraintLayout, because other layout
            // parameter types fail the cast.
            mainContainerCl.layoutParams = (mainContainerCl.layoutParams as ConstraintLayout.LayoutParams).apply {
                // A factor of exactly 1 fills the parent. Any other factor takes that fraction of
                // the full screen width, not the parent's width: 0.8 on a display 1080 px wide
                // gives 864 px.
                width = data.widthFactor.run{
                    if (this == 1f)
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    else
                        (AppContextHolder.mContext.resources.displayMetrics.widthPixels * this).toInt()
                }
            }
            mainContainerCl.applyBackgroundConfig(data.mainContainerBg)
            rightContainer.applyBackgroundConfig(data.rightContainerBgConfigData)
            mainContainerCl.applySizeConfig(data.mainContainerLayoutConfigData)
            // The root gets its own background and size settings, separate from those of the main
            // container.
            root.applyBackgroundConfig(data.rootContainerBgConfigData)
            root.applySizeConfig(data.layoutConfigData)
            tag.bindTag(data.tagData)
            title.bindTextView(data.title)
            subtitle1.bindTextView(data.subtitle1)
            subtitle2.bindTextView(data.subtitle2)
            leftIcon.bindIconTextView(data.leftIcon)
            bottomIconTv.bindIconTextView(data.bottomIcon)
        }
    }

    override fun createViewHolder(parent: ViewGroup): NoSwipeViewHolder<LeftIconTitleSubtitleData> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_left_icon_title_subtitle, parent, false)
        val binding = LayoutLeftIconBinding.bind(itemView)
        return NoSwipeViewHolder<LeftIconTitleSubtitleData>(binding).apply {
            // This is set up once per holder. itemData and adapterPosition are read at click time,
            // so recycled holders report the item they currently show.
            binding.mainContainerCl.setOnDebouncedClickListener {
                interaction?.onItemClicked(itemData, adapterPosition)
            }
        }
    }
}
