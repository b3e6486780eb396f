package com.application.services.partner.promos.view

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.google.android.material.snackbar.Snackbar
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** The server's message of a failed promo action. */
val UpdatedPromosResponse.error_message: String?
    get() = message

/** The server's message of a promo action that went through. */
val UpdatedPromosResponse.text: String?
    get() = message

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullAndNotEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullAndNotEmpty != null) }
    return !isNullOrEmpty()
}

/** Shows [message] in a green snackbar over [view]; nothing without a view or a message. */
fun showSnackbar(view: View?, message: String?) = showPromoSnackbar(view, message, R.color.sushi_green_500)

/** Shows [message] in a red snackbar over [view]; nothing without a view or a message. */
fun showErrorSnackbar(view: View?, message: String?) = showPromoSnackbar(view, message, R.color.sushi_red_500)

private fun showPromoSnackbar(view: View?, message: String?, bgColor: Int) {
    if (view == null || message.isNullOrBlank()) return
    Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        .setBackgroundTint(ContextCompat.getColor(view.context, bgColor))
        .show()
}
