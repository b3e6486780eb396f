package com.elsavo.app.v2.viewholders

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.elsavo.app.databinding.AdapterItemHpPaymentDetailsItemBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView

// The payment details row's views by their layout ids (PriceTooltipBinding's slots).

/** value_hitv. */
val AdapterItemHpPaymentDetailsItemBinding.valueText: HPIconTextView
    get() = trailingText

/** tooltip_cl. */
val AdapterItemHpPaymentDetailsItemBinding.tooltipContainer: ConstraintLayout
    get() = contentLayout

/** tooltip_data_list_group. */
val AdapterItemHpPaymentDetailsItemBinding.tooltipGroup: Group
    get() = groupView

/** tooltip_data_llc, the tooltip's rows. */
val AdapterItemHpPaymentDetailsItemBinding.tooltipList: LinearLayoutCompat
    get() = actionRow

/** The value line's text with its leading icon ([start], the value icon's URL). */
fun HPIconTextView.setTextData(text: CharSequence?, start: String?, isCustomTextActive: Boolean?, isCustomStyle: Boolean?) =
    setTextData(text = text, startIcon = start, isCustomTextActive = isCustomTextActive, isCustomStyle = isCustomStyle)
