package com.application.services.partner.support.screens.tapes.orderconfirmation

/**
 * Action of the order-placed dialog: whichever button is tapped, the order-confirmation state is
 * reset (see [ScreenActionLambda]).
 */
class DialogActionLambda(private val sheet: TapeOrderConfirmationBottomSheet) : (String?, String?) -> Unit {
    override fun invoke(actionType: String?, actionValue: String?) {
        ScreenActionLambda(sheet).invoke()
    }
}
