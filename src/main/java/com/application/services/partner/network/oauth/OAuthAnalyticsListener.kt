/*
 * Forwards the login kit's OAuth tracking callbacks to the app's analytics, turning each callback
 * into one AnalyticsEvent with a fixed name and its arguments in call order.
 */
package com.application.services.partner.network.oauth

import com.application.services.partner.analytics.AnalyticsEvent
import com.zomato.loginkit.LoginKitManager

object OAuthAnalyticsListener : LoginKitManager.TrackingListener {
    override fun trackOauthFlow(eventName: String, flow: String, eventsCsv: String) {
        // Arguments go as a positional array, so their order here is the order the analytics side
        // receives them.
        AnalyticsEvent("OAuthFlow", arrayOf(eventName, flow, eventsCsv)).track()
    }

    override fun trackOauthValidationFail(
        flow: String,
        screen: String,
        clientId: String,
        userId: String,
        errorMessage: String,
    ) {
        AnalyticsEvent("OAuthValidationFail", arrayOf(flow, screen, clientId, userId, errorMessage)).track()
    }

    override fun trackOauthFail(
        flow: String,
        stage: String,
        clientId: String,
        userId: String,
        errorMessage: String,
    ) {
        AnalyticsEvent("OAuthFail", arrayOf(flow, stage, clientId, userId, errorMessage)).track()
    }
}
