/*
 * Binds ImageRowData items into ImageRowViewHolder rows, and every holder it creates gets the same
 * interaction passed to this renderer.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.databinding.DualRecyclerBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

class RecyclerViewRenderer(val interaction: ImageRowViewHolder.ImageRowInteraction) :
    ItemViewBinder<ImageRowData, ImageRowViewHolder>(ImageRowData::class.java) {

    override fun onBindViewHolder(item: ImageRowData, holder: ImageRowViewHolder) {
        holder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): ImageRowViewHolder {
        // The row is inflated with attachToRoot false, so it is not added to the parent here.
        val binding = DualRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageRowViewHolder(binding, interaction)
    }
}
