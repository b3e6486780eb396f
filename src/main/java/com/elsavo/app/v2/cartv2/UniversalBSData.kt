package com.elsavo.app.v2.cartv2

/** The universal bottom sheet's data: the actions its result can name. */
class UniversalBSData {
    object ActionID {
        /** The sheet changed the cart: it is loaded again. */
        const val REFRESH_CART_V3 = "REFRESH_CART_V3"

        /** Credit was redeemed from the sheet: the cart is loaded again. */
        const val REDEEM_CREDIT = "REDEEM_CREDIT"
    }
}
