package com.elsavo.app.databinding

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.elsavo.app.hpuikit.atom.HPTextView

/*
 * The wallet page's bound views (fragment_hp_wallet) under the names FragmentHpWalletBindingImpl
 * binds them by: the refund switch (slot 5) and the texts of slots 1 to 4, 7 and 8.
 */

/** The refund-to-wallet switch (slot 5). */
val WalletFragmentBinding.walletSwitch: SwitchCompat
    get() = historySwitch

/** The expiring amount (slot 1). */
val WalletFragmentBinding.titleText: TextView
    get() = transferredLabel

/** The wallet total (slot 2). */
val WalletFragmentBinding.amountText: HPTextView
    get() = creditedLabel

/** The wallet total shown as the app bar collapses (slot 3). */
val WalletFragmentBinding.dateText: HPTextView
    get() = creditedLargeText

/** The nearest expiry's date text (slot 4). */
val WalletFragmentBinding.statusText: HPTextView
    get() = debitedText

/** The refund's detail (slot 7). */
val WalletFragmentBinding.footerText: HPTextView
    get() = amountLabel

/** The refund's heading (slot 8). */
val WalletFragmentBinding.actionText: HPTextView
    get() = debitedLabel
