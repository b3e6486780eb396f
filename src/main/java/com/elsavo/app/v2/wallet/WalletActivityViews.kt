package com.elsavo.app.v2.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.WalletActivityBinding
import com.elsavo.app.hpuikit.atom.HPButton
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText

/*
 * The wallet screen's views by the names WalletActivityV2 and its app bar listener use, on the
 * binding of activity_wallet_v2 (each the one view of its kind there, or in the order the binding
 * holds them: the three lists first to third, the middle of the three cards).
 */

/** The back image, which fades in as the app bar collapses. */
val WalletActivityBinding.headerImage: HPImageView
    get() = imgBack

/** The header text whose style follows the app bar. */
val WalletActivityBinding.headerText: HPTextView
    get() = txtNavTitle

/** The app bar's image, whose height the date fade is measured against. */
val WalletActivityBinding.iconImage: HPImageView
    get() = txtProgressbarimage

/** The wallet's creation date, shown as the app bar collapses. */
val WalletActivityBinding.dateText: HPTextView
    get() = txtWalletCreated

/** The recharge amount field. */
val WalletActivityBinding.amountEditText: TextInputEditText
    get() = txtWalldesc2

/** The card around the amount field. */
val WalletActivityBinding.cardMiddle: MaterialCardView
    get() = txtC2

/** The button that brings the transaction list back to its top. */
val WalletActivityBinding.actionButton: HPButton
    get() = btnAdd

/** The transaction list (paged as it scrolls), the bottom widgets' list and the wallet widgets' list. */
val WalletActivityBinding.recyclerFirst: RecyclerView
    get() = txtRecyclerView

val WalletActivityBinding.recyclerSecond: RecyclerView
    get() = txtRecyclerView1

val WalletActivityBinding.recyclerThird: RecyclerView
    get() = txtRecyclerView2

/** The note under the amount field, hidden while the amount is edited. */
val WalletActivityBinding.amount: TextView
    get() = txtWalldesc3

/** The add-money button, disabled while the amount field is blank. */
val WalletActivityBinding.imageOne: HPButton
    get() = btnAdd

/** The recharge amount field ([amountEditText]), as the recharge click reads it. */
val WalletActivityBinding.amountInput: TextInputEditText
    get() = amountEditText

/** The amount field ([amountEditText]) under the name the amount submit reads it by. */
val WalletActivityBinding.input: TextInputEditText
    get() = txtWalldesc2

/** The amount field ([amountEditText]) under the name the wallet observers use. */
val WalletActivityBinding.inputField: TextInputEditText
    get() = txtWalldesc2

/** The note under the amount field ([amount]), shown while the amount may be added. */
val WalletActivityBinding.noteText: TextView
    get() = txtWalldesc3

/** The wallet's title line, hidden without a title. */
val WalletActivityBinding.labelText: HPTextView
    get() = txtWalletDescTitle

/** The wallet's status line, which shows the action text once there is one. */
val WalletActivityBinding.actionText: HPTextView
    get() = txtWalletStatus

/** The top card, which shows the refund. */
val WalletActivityBinding.cardTop: MaterialCardView
    get() = txtC1

/** The transaction list ([recyclerFirst]), which the scroll reset brings back to its top. */
val WalletActivityBinding.recyclerView: RecyclerView
    get() = txtRecyclerView
