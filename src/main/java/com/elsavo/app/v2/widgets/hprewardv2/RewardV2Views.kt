package com.elsavo.app.v2.widgets.hprewardv2

import com.elsavo.app.databinding.IconRowBinding2
import com.elsavo.app.hpuikit.atom.HPIconTextView

/*
 * The reward card's views (layout adapter_item_hp_reward_v2) under the names HPRewardV2Widget uses,
 * per its binding's slots (DividerBindingImpl): top_header_hitv is iconTwo, bottom_header_hpiv is
 * iconOne.
 */

val IconRowBinding2.topHeaderHitv: HPIconTextView
    get() = iconTwo

val IconRowBinding2.bottomHeaderHpiv: HPIconTextView
    get() = iconOne

/** [text] in bold when [isBold]. */
fun HPIconTextView.setData(text: CharSequence?, isBold: Boolean) = setData(text = text, isBoldText = isBold)
