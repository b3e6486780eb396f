/*
 * Exactly one of two branches runs per tap, and the local flag decides which. The payment branch
 * needs three things: non-null checkout data, a hosting activity that is a BaseActivity, and a
 * non-null paymentController. If any of these is missing, the code falls back to caching a
 * generated construct and opening the OTP sheet.
 */
package com.application.services.partner.menu.menuscore.ui

import android.view.View
import com.application.services.partner.MerchantApp
import com.application.services.partner.paymentskit.models.response.PrepaidCheckoutData
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.AppUtils as HashUtils
import com.application.services.partner.utils.PartnerSettings

/**
 *  Click handler for the booster pack purchase.
 *
 *  - [paymentResponse] non-null and a payment controller available on the hosting
 *  [BaseActivity] → starts the payment via the
 *  [com.application.services.partner.paymentskit.MerchantPaymentController].
 *  - otherwise → stores the purchase construct on the view model and shows the
 *  OTP verification bottom sheet.
 */
class MenuBoosterPackPaymentClickListener(
    private val paymentResponse: PrepaidCheckoutData?,
    private val fragment: MenuBoosterPackPurchaseFragment
) : Function2<View, View, Unit> {

    override fun invoke(view1: View, view2: View) {
        // The flag turns true only after startOrderPayment returns, so the early return@let and a
        // null response both leave it false and lead to the OTP path.
        var launchedPayment = false

        paymentResponse?.let { response ->
            val controller = (fragment.activity as? BaseActivity)?.paymentController
                ?: return@let

            controller.startOrderPayment(
                response.userId ?: PartnerSettings.getUserId(),
                response.cartValue,
                response.cartValue?.toString(),
                AppUtils.nullToEmpty(response.phoneNumber),
                null,
                response.orderId,
                response.countryId,
                response.serviceType,
                try {
                    // Gson serialization of the additional params is guarded, so any exception
                    // passes null to the controller instead of aborting the payment start.
                    MerchantApp.getGson().toJson(response.paymentsAdditionalParams)
                } catch (e: Exception) {
                    null
                },
                response.onlinePaymentsFlag,
            )
            launchedPayment = true
        }

        if (!launchedPayment) {
            // The construct is cached on the view model before the sheet is shown, so it is
            // already set when OTP verification continues.
            fragment.viewModel.cachedBoosterPackConstruct =
                HashUtils.generateHash("purchase_menu_booster_package_construct", "8")
            OtpVerificationBottomSheet.newInstanceWithSource("menu_booster_pack_purchase_screen")
                .show(fragment.childFragmentManager, OtpVerificationBottomSheet.TAG)
        }
    }
}
