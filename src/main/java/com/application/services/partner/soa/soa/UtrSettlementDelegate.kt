/*
 * Binds UTR settlement items into their row layout and wires the row's clicks. createViewHolder
 * inflates the binding once per holder and attaches two debounced listeners. A tap on the whole
 * row goes to SoaItemClickAction. A tap on the download button first marks the bound item with
 * actionType 1, then reports the item and its position to the listener. onBindViewHolder refills
 * the texts each time a holder is reused, and it shows the button only when its title is
 * non-blank.
 */
package com.application.services.partner.soa.soa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.soa.soa.data.UTRSettlement
import com.application.services.partner.soa.databinding.ItemviewUtrSettlementBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.bindTextView

/**
 * Delegate for UTR settlement items, using [ViewBindingViewHolder]
 */
class UtrSettlementDelegate(
  val listener: ItemActionListener
) : ItemViewBinder<UTRSettlement, ViewBindingViewHolder<*>>(UTRSettlement::class.java) {

  override fun onBindViewHolder(item: UTRSettlement, holder: ViewBindingViewHolder<*>) {

    val utrSettlement: UTRSettlement = item as UTRSettlement

    val binding = (holder as ViewBindingViewHolder<*>).binding
    // Only this binding type is filled; any other binding leaves the holder untouched.
    when (binding) {
      is ItemviewUtrSettlementBinding -> {
        binding.tvUTR.setText(utrSettlement.utrNumber)
        binding.tvDate.setText(utrSettlement.date)
        binding.tvNetReceivable.setText(utrSettlement.netReceivableTitle)
        binding.tvSettledAmount.setText(utrSettlement.amount)
        // Bank status shows a tick at its start, tinted to the primary text colour, with base
        // paddings. A null status shows as empty text.
        binding.tvBankStatus.bindTextView(TextData(
          text = utrSettlement.payoutStatus.orEmpty(),
          textColor = AppContextHolder.getColor(R.color.textColorPrimary),
          startDrawable = AppContextHolder.getDrawable(R.drawable.ic_tick_filled),
          drawableTintColor = AppContextHolder.getColor(R.color.textColorPrimary),
          drawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
          ).apply { layoutConfig = LayoutConfigData.Presets.createBasePaddings() }
        )
        // Visibility is set in both branches because holders are recycled: a row without a title
        // must hide a button that an earlier item showed.
        if (!utrSettlement.downloadSettlementBtnTitle.isNullOrBlank()) {
          binding.btnDownload.visibility=View.VISIBLE
          binding.btnDownload.text=utrSettlement.downloadSettlementBtnTitle
        } else {
          binding.btnDownload.visibility= View.GONE
        }
      }
    }
  }


  override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
    val v = ItemviewUtrSettlementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    val viewHolder = ViewBindingViewHolder<UTRSettlement>(v)
    val root = viewHolder.itemView
    root.setOnDebouncedClickListener(SoaItemClickAction(this, viewHolder))
    v.btnDownload.setOnDebouncedClickListener {
      run {
        // The item is read at click time rather than captured at creation, so it is whichever item
        // is bound now. A null item skips the mark, and null is passed on.
        viewHolder.item?.apply {
          actionType = 1
        }
        listener.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
      }
    }
    return viewHolder
  }
}
