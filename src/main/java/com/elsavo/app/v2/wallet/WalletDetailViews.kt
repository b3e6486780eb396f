package com.elsavo.app.v2.wallet

import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.WalletBinding
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.google.android.material.textfield.TextInputEditText

/*
 * The wallet detail screen's views by the names HPWalletDetailActivity and its amount watcher use,
 * on the slots of WalletBinding.
 */

/** The back image. */
val WalletBinding.backHiv: HPImageView
    get() = imageOne

/** The recharge amount field. */
val WalletBinding.amountEditText: TextInputEditText
    get() = input

/** The widget list, hidden while the amount is edited. */
val WalletBinding.recyclerView: RecyclerView
    get() = recycler

/** The place-order bar, disabled while the amount field is blank. */
val WalletBinding.appBar: HPPlaceOrderView
    get() = placeOrder

/** The recharge amount field ([amountEditText]), as the add-money click reads it. */
val WalletBinding.amountInput: TextInputEditText
    get() = input
