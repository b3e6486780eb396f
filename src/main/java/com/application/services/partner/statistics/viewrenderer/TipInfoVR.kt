/*
 * Renders a tip card: createViewHolder inflates the layout and gives its inner list a vertical
 * LinearLayoutManager and an adapter built with TipMessageVR, and bindViewHolder fills a
 * TipInfoRvData item into it. Binding submits the tip list to that adapter, shows or hides the
 * photo, subtitle and button by whether their data is present, and wires the button click to the
 * listener.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.statistics.databinding.PieTipBinding
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter as UniversalAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class TipInfoVR(
    val listener: ItemActionListener,
) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
        TipInfoRvData::class.java) {

    override fun bindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        item as TipInfoRvData
        val viewbindingVH = holder as ViewBindingViewHolder<*>
        // A holder whose binding is not a PieTipBinding is left unbound.
        val binding = viewbindingVH.binding as? PieTipBinding ?: return
        val tiprecyclerView = binding.rvTips
        // The cast relies on createViewHolder having installed this adapter; any other adapter
        // type throws.
        val adapter = tiprecyclerView.adapter as UniversalAdapter
        // A null or empty list only hides the inner list; nothing is submitted, so the adapter
        // keeps the list it already holds.
        if (item.data.isNullOrEmpty()) {
            tiprecyclerView.visibility = View.GONE
        } else {
            tiprecyclerView.visibility = View.VISIBLE
            item.data?.let { adapter.submitList(it) }
        }
        // The photo is shown and loaded when an image URL is given, and hidden otherwise.
        if (!item.image.isNullOrBlank()) {
            binding.photoTip.visibility = View.VISIBLE
            ZImageLoader.loadUrlWithKey(binding.photoTip, null, item.image, 2, null, null, null)
        } else {
            binding.photoTip.visibility = View.GONE
        }

        binding.tvTipTitle.text = item.title
        if (item.subtitle.isNullOrEmpty()) {
            binding.tvTipSubtitle.visibility = View.GONE
        } else {
            binding.tvTipSubtitle.visibility = View.VISIBLE
            binding.tvTipSubtitle.text = item.subtitle
        }
        binding.btnTip.apply {
            // The button shows only for non-blank text; its listener is reset on each bind and
            // reads the position at click time, so it reports the row's current position.
            visibility = if (item.buttonData?.text?.isNotBlank() == true) View.VISIBLE else View.GONE
            text = item.buttonData?.text
            setOnDebouncedClickListener {
                listener.onItemClicked(item,viewbindingVH.absoluteAdapterPosition)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = PieTipBinding.bind(from.inflate(R.layout.tip_info_view,parent,false))
        val layoutMgr = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
        val tiprecyclerView = binding.rvTips
        tiprecyclerView.apply {
            layoutManager = layoutMgr
            // A fixed size lets the inner list skip laying itself out again when its adapter
            // contents change.
            setHasFixedSize(true)
            adapter = UniversalAdapter(listOf(TipMessageVR()))
        }
        return ViewBindingViewHolder<ListItem>(binding)

    }
}
