/*
 * Implements the PaymentSdkCommunicator callbacks with every callback left empty and every query
 * answered by a fixed value.
 */
package com.application.services.partner.paymentskit

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.common.AppConfigState
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

class ZMPaymentSdkCommunicatorImpl : PaymentSdkCommunicator {
    /**
     * The checkout, login, action and tracking callbacks do nothing, so the SDK events routed to
     * them have no effect here.
     */
    override fun dismissPremiumCheckoutPage(context: Context) {

    }

    override fun onPremiumCheckoutStateCompleted(type: String) {

    }

    override fun openLoginPage(activity: Activity) {

    }

    override fun resolveActionItemData(context: Context, data: ActionItemData?, actionContext: ActionContext?) {

    }

    override fun trackNCV(
        screenType: String,
        eventType: String,
        eventName: String,
        message: String,
        exception: Exception?,
        throwable: Throwable?,
        extraData: String?
    ) {

    }

    /**
     * Always reports a non-debug build, and getAppVersion below always returns the same constant.
     */
    override fun isDebug(): Boolean {
        return false
    }

    override fun getAppVersion(): Int {
        return 560
    }

    /**
     * This query and the ones below it all return null: personal details intent, app config,
     * payments client and custom theme alike.
     */
    override fun getPersonalDetailsIntent(context: Context): Intent? {
        return null
    }

    override fun getAppConfig(): AppConfigState? {
        return null
    }

    override fun getPaymentsClient(
        context: Context, serviceType: String, countryId: String
    ): PaymentsFunctions? {
        return null
    }

    override fun getCustomThemeStyleFromBusiness(): Int? {
        return null
    }

}
