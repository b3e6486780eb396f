/*
 * Observes one of three wallet fragment sources, chosen by an integer. Selector 0 feeds the
 * transaction list, selector 1 binds the wallet and styles its info button, and any other value
 * shows a toast. Each value arrives as Any? and is cast to the type its selector expects, so a
 * source must be paired with the matching selector.
 */
package com.elsavo.app.v2.wallet

import androidx.lifecycle.Observer
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.beans.Wallet

class WalletDetailObserver(private val fragment: HPWalletFragment, private val selector: Int) : Observer<Any?> {
    // Routes each change to the handler chosen by selector
    override fun onChanged(value: Any?) {
        when (selector) {
            // Selector 0 takes a list of items, or null, and hands it to the recycler adapter.
            0 -> fragment.recyclerAdapter.submitList(value as List<*>?)

            1 -> {
                val wallet = value as Wallet?
                fragment.binding.setWallet(wallet)

                // Nothing is restyled when the wallet or its button is null, so the info icon
                // keeps its previous state.
                wallet?.button?.let { button ->
                    // Without its own border colour the button borrows the text colour
                    val borderColor =
                        if (button.borderColor.isNullOrBlank().not()) button.borderColor else button.textColor
                    // The icon gets 8 on every side and is visible only when the button text is
                    // non-blank.
                    fragment.binding.infoIcon.setData(
                        text = button.text,
                        textColor = button.textColor,
                        bgColor = button.bgColor,
                        borderColor = borderColor,
                        paddingStart = 8f,
                        paddingTop = 8f,
                        paddingEnd = 8f,
                        paddingBottom = 8f,
                        isVisible = button.text.isNullOrBlank().not()
                    )
                    // Clicks go through DispatchingClickListener with 27 and the button as
                    // arguments, with the fragment as the receiver.
                    fragment.binding.infoIcon.setOnClickListener(DispatchingClickListener(
                        27,
                        button,
                        fragment
                    ))
                }
            }

            else -> fragment.showToast(value as HPToastPOJO?)
        }
    }
}
