/*
 * Routes the three tap targets of a payment option row. A container tap always goes to the
 * viewModel's handlePaymentOptionClick. A right icon tap goes there too when the action is select;
 * otherwise the option type picks an activity menu or wallet handling. A right text tap on a card
 * that carries a tokenisation action opens the CVV page for a result.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.view.View
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.tracking.track

class PaymentOptionsPaymentOptionClick(private val activity: PaymentOptionsActivity) : PaymentOptionViewHolder.ClickListener {
    override fun containerClicked(item: PaymentOption) {
        activity.viewModel.handlePaymentOptionClick(item)
    }

    override fun rightIconClicked(view: View, item: PaymentOption) {
        // The action check comes before the type check. For example, a CARD item whose action is
        // select is handled as a click, and its cards menu never opens.
        if (item.action == "select") {
            activity.viewModel.handlePaymentOptionClick(item)
        } else
            when (item.optionType) {
                PaymentOptionType.PAYMENT_METHOD_OBJECT -> {
                    activity.viewModel.handlePaymentOptionClick(item)
                }

                PaymentOptionType.CARD -> {
                    activity.openCardsMenu(view, item)
                }

                PaymentOptionType.WALLET -> {
                    activity.handleWalletRightIconClick(item, view)
                }

                PaymentOptionType.BANK -> {
                    activity.openBanksMenu(view, item)
                }

                PaymentOptionType.UPI_COLLECT -> {
                    activity.openVPAsMenu(view, item)
                }

                // Bank transfers share the banks menu with BANK items. Types not listed in this
                // when do nothing.
                PaymentOptionType.BANK_TRANSFER -> {
                    activity.openBanksMenu(view, item)
                }

                else -> {}
            }
    }

    override fun rightTextViewClicked(view: View, item: PaymentOption) {
        // The value is non-null only when optionObject is a ZCard and tokenisationInfoData has a
        // non-null action. For any other item the tap has no effect.
        val card = (item.optionObject as? ZCard)?.takeIf { item.extraData?.tokenisationInfoData?.action != null }
        if (card != null) {
            // The chosen card is stored on the activity before the CVV page is launched.
            activity.currentlySelectedCard = card
            val v1 = PaymentOptionsActivity.getVarFromPageType(activity.page)
            // The result comes back under request code 10. Both page-type arguments come from the
            // same activity.page, so they are equal.
            activity.startActivityForResult(
                PaymentsFragmentContainerActivity.openCVVPage(
                    activity, card, v1,
                    PaymentOptionsActivity.getVarFromPageType(activity.page)
                ),
                10
            )
            // Tracking happens after the launch call, with the card id as V1 and the page value as
            // V4.
            track(
                eventName = "SDKVerifyNowTapped",
                V1 = card.cardId.toString(),
                V4 = PaymentOptionsActivity.getVarFromPageType(activity.page)
            )
        }
    }
}
