/*
 * Renders TitleData as a title row built from the layout_title layout. createViewHolder inflates
 * the layout, binds TitleActionBinding and hands it, with the optional ItemActionListener, to a
 * TitleViewHolder. bindViewHolder fills the start icon, title, subtitle and action text, and
 * styles the root and the title container.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.TitleActionBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageIcon
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class TitleVR(private val interaction: ItemActionListener? = null) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(TitleData::class.java) {

    override fun bindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as TitleData
        val binding = (holder as TitleViewHolder).binding as? TitleActionBinding
        binding?.apply {
            // The plain colour and elevation are set before applyBackgroundConfig and
            // applySizeConfig, so anything those two set on the root is applied last.
            root.setBackgroundColor(data.bgColor)
            root.elevation = data.elevation
            root.applyBackgroundConfig(data.bgConfigData)
            root.applySizeConfig(data.layoutConfigData)
            startIcon.bindImageIcon(data.startIconFontData)
            titleText.bindTextView(data.title)
            subtitleText.bindTextView(data.subtitle)
            actionText.bindTextView(data.actionText)
            data.titleContainerBgConfig.apply {
                titleContainer.applyBackgroundConfig(this)
            }
            // Positions the children of titleSubtitleContainer using the item's gravity flags.
            titleSubtitleContainer.gravity = data.titleContainerGravity
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TitleActionBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_title, parent, false))
        // The listener is passed only to the holder; bindViewHolder itself never calls it.
        return TitleViewHolder(binding, interaction)
    }
}
