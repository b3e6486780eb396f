/*
 * Sets the refund sheet's layout gravity to 17 on every screen type except screen_type_reviews,
 * where the gravity is left unchanged.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.uikit.utils.LayoutConfigData

class RefundLayoutConfigInitializer(
    private val sheet: OrderRefundBottomSheet
) : Function1<LayoutConfigData, Unit> {
    override fun invoke(config: LayoutConfigData) {
        if (sheet.screenType != "screen_type_reviews") {
            config.gravity = 17
        }
    }
}
