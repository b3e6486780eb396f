/*
 * Renders a horizontal strip of photo tiles inside a parent list. createViewHolder builds, once
 * per holder, a horizontal ListAdapter with AddPhotoDelegate and PhotoThumbnailRenderer, both
 * sharing the AddPhotoListener passed in, plus a divider drawn between tiles. bind looks that
 * adapter up again through the binding, submits the row's listItems to it and updates the photo
 * count label.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.widget.TextView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.databinding.PhotoHorizontalBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.partner.R as PartnerR

class PhotoHeaderVR(
  private val listener: AddPhotoListener
) : ItemViewBinder<PhotoHorizontalListRvData, ViewBindingViewHolder<PhotoHorizontalListRvData>>(PhotoHorizontalListRvData::class.java) {
  override fun bind(item: PhotoHorizontalListRvData, holder: ViewBindingViewHolder<PhotoHorizontalListRvData>) {
    val binding = holder.binding as? PhotoHorizontalBinding ?: return
    binding.apply {
      // A null listItems skips the whole block, so neither the strip nor the count label is
      // updated.
      item.listItems?.apply {
        val adapter = binding.recyclerView.adapter as? ListAdapter
        adapter?.submitList(this)
        recyclerView.post {
          adapter?.notifyDataSetChanged()
        }

        // The label shows size minus one and only when there are at least two items: four items
        // show 3, a single item hides the label.
        txtPhotoCount.isVisible = size > 1
        (txtPhotoCount as TextView).text =
          AppContextHolder.mContext.resources.getString(R.string.upload_image_count, this.size - 1)
      }
    }
  }

  override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<PhotoHorizontalListRvData> {
    val binding = PhotoHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    binding.recyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
    binding.recyclerView.adapter = ListAdapter(arrayListOf(AddPhotoDelegate(listener), PhotoThumbnailRenderer(listener)))
    binding.recyclerView.addItemDecoration(
      DividerItemDecoration(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL).apply {
        setDrawable(AppContextHolder.mContext.resources.getDrawable(PartnerR.drawable.z_divider_horizontal, AppContextHolder.mContext.theme))
      }
    )
    // Fixed size tells RecyclerView that content changes never resize the strip, so a submitted
    // list does not make the strip request a new layout of itself.
    binding.recyclerView.setHasFixedSize(true)
    return ViewBindingViewHolder(binding)
  }
}
