/*
 * Takes a bank-details response and shows its dialog, if it has one, in the fragment's context
 * with a fixed icon size. The dialog's positive button is handled by a
 * SupportBankDetailsResultHandler built on the same fragment. A null response, or one with no
 * dialog, does nothing.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.BankDetailsResponse2
import com.application.services.partner.data.model.order.showDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.R

class BankDetailsResponseHandler(
    private val fragment: SupportBankDetailsFragment
) : Function1<BankDetailsResponse2?, Unit> {
    override fun invoke(dataResponse: BankDetailsResponse2?) {
        if (dataResponse == null) return
        val status = dataResponse.dialog
        status?.let {
            status.showDialog(
                fragment.requireContext(),
                iconSize =
                    AppContextHolder.mContext.resources.getDimensionPixelSize(
                        R.dimen.dialog_icon_bg_size
                    ),
                onPositiveButtonClick =
                    SupportBankDetailsResultHandler(fragment)
            )
        }
    }
}
