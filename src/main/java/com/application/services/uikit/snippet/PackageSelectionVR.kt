/*
 * Renders PackageSelectionRVData as a package card that can be selected. createViewHolder inflates
 * the layout and puts a debounced click on the card view, handing it the holder and this binder.
 * bind sizes the root from configHolder and styles the card from bgConfigHolder rather than from
 * the item's own fields. It then fills the top icon, the texts and the selected-state icon.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.PackageSelectionBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class PackageSelectionVR(
    val interactionListener: ItemActionListener? = null
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    PackageSelectionRVData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_package_selection, parent, false)
        val binding = PackageSelectionBinding.bind(view)

        val viewHolder = ViewBindingViewHolder<PackageSelectionRVData>(binding)
        // The click target is the inner card view, not the root.
        binding.cardView.setDebouncedClick(
            PackageClickLambda(
                viewHolder,
                this
            )
        )
        return viewHolder
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Items of another type throw ClassCastException here.
        val data = item as PackageSelectionRVData

        // If the holder's binding is of another type, bind returns and the views are left
        // untouched.
        val binding =
            (holder as ViewBindingViewHolder<*>).binding as? PackageSelectionBinding
                ?: return

        // Layout sizing
        data.configHolder.layoutConfig.let {
            binding.root.applySizeConfig(it)
        }

        // Background
        data.bgConfigHolder.config.let {
            binding.cardView.applyBackgroundConfig(it)
        }

        // =========== TOP ICON ===========
        binding.icTop.bindIconTextView(data.topIconFontData)

        // =========== TITLE & SUBTITLE ===========
        binding.tvTitle.bindTextView(data.title)
        binding.tvSubtitle.bindTextView(data.subtitle)

        // Package value type
        binding.tvPackageValueType.bindTextView(data.packageValueType)

        // =========== SELECTED ICON ===========
        if (data.isSelected)
            binding.icSelectedPackage.bindIconTextView(data.selectedIconFontData)
        else
            binding.icSelectedPackage.bindIconTextView(null)
    }
}
