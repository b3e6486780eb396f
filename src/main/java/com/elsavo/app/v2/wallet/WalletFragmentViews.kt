package com.elsavo.app.v2.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.WalletFragmentBinding
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView

/*
 * The wallet page's views by the names its fragment and app bar listener use, on the binding of
 * fragment_hp_wallet (ids per FragmentHpWalletBindingImpl's table: back_hiv, header_text_hptv,
 * iv_clouds, rv_credits, rv_filter).
 */

/** The back arrow (back_hiv). */
val WalletFragmentBinding.backHiv: HPImageView
    get() = backImage

/** The header text whose style follows the app bar (header_text_hptv). */
val WalletFragmentBinding.balanceText: HPTextView
    get() = balanceLabel

/** The app bar's image (iv_clouds), whose height the header fade is measured against. */
val WalletFragmentBinding.walletImage: HPImageView
    get() = settingsIcon

/** The credit history list, paged as it scrolls (rv_credits). */
val WalletFragmentBinding.recyclerView: RecyclerView
    get() = balanceList

/** The list of the page's bottom widgets (rv_filter). */
val WalletFragmentBinding.transactionList: RecyclerView
    get() = historyList

/**
 * The wallet's date text, which fades in as the app bar collapses: binding slot 3 (the Impl's
 * third bound text, after titleText 1 and amountText 2).
 */
val WalletFragmentBinding.dateText: HPTextView
    get() = creditedLargeText

/** The "no transactions" text (tv_no_transactions), shown while the list is empty. */
val WalletFragmentBinding.emptyText: TextView
    get() = transferredText

/** The credit history label (tv_label_credit_history), which shows the page's message. */
val WalletFragmentBinding.labelText: HPTextView
    get() = balanceAmount
