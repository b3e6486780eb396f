/*
 * Renders a photo-placeholder tile for MenuItemActionVR rows. createViewHolder inflates the
 * placeholder layout as a ButtonRowBinding and attaches one debounced click handler per holder.
 * bind then sizes the outer view and the inner container from the row's data and fills in the
 * title, subtitle and icon.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.menu.databinding.ButtonRowBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class AddPhotoPlaceholderVR(val listener: ItemActionListener? = null) :
    ItemViewBinder<MenuItemActionVR, ViewBindingViewHolder<MenuItemActionVR>>(
        MenuItemActionVR::class.java) {

    override fun bind(data: MenuItemActionVR, holder: ViewBindingViewHolder<MenuItemActionVR>) {
        val binding = holder.binding
        // Views are filled only when the holder carries a ButtonRowBinding. createViewHolder
        // always builds one; any other binding leaves the view untouched.
        if (binding is ButtonRowBinding) {
            binding.root.applySizeConfig(data.configHolder.layoutConfig)
            binding.container.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = data.label
                params.width = data.width
                params.height = data.height
                // The params object is edited in place and then assigned back, because reassigning
                // layoutParams makes the container request a new layout with the new ratio and
                // size.
                layoutParams = params
            }
            binding.container.applySizeConfig(data.layoutConfig)
            binding.txtTitle.bindTextView(data.title)
            binding.txtSubTitle.setTextOrHide(data.subtitle)
            binding.icon.bindIconTextView(data.icon)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<MenuItemActionVR> {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.bg_menu_placeholder_view,
            parent,
            false
        )
        val binding = ButtonRowBinding.bind(root)
        val viewHolder = ViewBindingViewHolder<MenuItemActionVR>(binding)
        // The handler is built from the holder and this renderer and attached here rather than in
        // bind. Each holder keeps one handler for its whole life instead of getting a new one on
        // every rebind.
        binding.root.setDebouncedClick(AddPhotoClickListener(viewHolder, this))
        return viewHolder
    }
}
