/*
 * Shows the promo details header: the title, a status tag with colours taken from the data, an
 * optional expiry line, and an optional subtitle and restaurant name. createViewHolder records the
 * expiry text's layout colours from the first inflated row in a field that every holder from this
 * renderer shares. bind falls back to those colours when an item gives none, so a recycled row
 * does not keep the previous item's colour.
 */
package com.application.services.partner.promos.viewrenderers

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.promos.databinding.PromoDetailHeaderBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class PromoHeaderVR: ItemViewBinder<ListItem, RecyclerView.ViewHolder>(PromoDetailHeaderRvData::class.java) {

    /**
     * Stays null until the first createViewHolder call and is set only that once, then reused for
     * every later row.
     */
    private var expiringDefaultColors: ColorStateList? = null

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as PromoDetailHeaderRvData
        val vh = holder as ViewBindingViewHolder<*>
        val binding = vh.binding as? PromoDetailHeaderBinding  ?: return
        binding.apply {
            val header = data.promoHeader
            promoTitle.text = header.title
            val status = header.status
            promoStatus.text = status?.statusTitle
            // A null or blank colour leaves the tag unchanged. A non-blank string that
            // Color.parseColor cannot read throws IllegalArgumentException. The border copies the
            // fill colour just set.
            status?.bgColor?.takeIf { it.isNotBlank() }?.let { bgColor ->
                promoStatus.setTagColor(Color.parseColor(bgColor))
                promoStatus.setBorderColor(promoStatus.tagColor)
            }
            status?.titleColor?.takeIf { it.isNotBlank() }?.let { txtColor ->
                promoStatus.setTextColor(ColorStateList.valueOf(Color.parseColor(txtColor)))
            }
            // A null date hides the expiry line, and GONE means it takes no space. Otherwise the
            // line shows extraInfo, coloured by extraInfoColor.
            val deLong = data.promoDate
            if (deLong != null) {
                tvExpiring.visibility = View.VISIBLE
                tvExpiring.text = deLong.extraInfo
                // When no colour is given the text goes back to the layout's own colour.
                deLong.extraInfoColor?.takeIf { it.isNotBlank() }?.let { extraInfoColor ->
                    tvExpiring.setTextColor(Color.parseColor(extraInfoColor))
                } ?: expiringDefaultColors?.let { tvExpiring.setTextColor(it) }
            } else {
                tvExpiring.visibility = View.GONE
            }
            promoSubtitleTv.text = data.promoInfo
            promoResName.text = data.resName
            // A null or blank subtitle or name is hidden, so the layout does not show an empty
            // gap.
            promoSubtitleTv.visibility = if(data.promoInfo.isNullOrBlank()) View.GONE else View.VISIBLE
            promoResName.visibility = if(data.resName.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =PromoDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (expiringDefaultColors == null) expiringDefaultColors = binding.tvExpiring.textColors
        val vh = ViewBindingViewHolder<PromoDetailHeaderRvData>(binding)
        return vh
    }



}
