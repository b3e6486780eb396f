package com.elsavo.app.v2.orderdetails

import com.elsavo.app.databinding.IconTextPairBinding
import com.elsavo.app.databinding.IconTextsBinding2
import com.elsavo.app.hpuikit.atom.HPIconTextView

/*
 * The summary tab's payment rows (layout_item_payment_details, layout_item_payment_total_details):
 * the mode on the start side, its amount on the end side.
 */

val IconTextsBinding2.modeHitv: HPIconTextView
    get() = leftIconText

val IconTextsBinding2.amountHitv: HPIconTextView
    get() = rightIconText

val IconTextPairBinding.modeHitv: HPIconTextView
    get() = iconStart

val IconTextPairBinding.amountHitv: HPIconTextView
    get() = iconEnd
