/*
 * Implements AnalyticsLifecycleListener so the callbacks of the ElsaVo side are carried out inside
 * this app. Navigation requests become activity starts: the more fragment, TabbedMainActivity with
 * the supplies deeplink, or the chat screen and chat logout. Tracker events are resent either as
 * Jumbo screen views or as the app's own AnalyticsEvent. On going to background, the stored FCM
 * token is handed to ElsaVoManager and to the CleverTapHolder instance. No state is kept between
 * calls; each call reads its arguments, AppPreferences2 or singletons.
 */
package com.application.services.partner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences2
import com.google.android.play.core.splitinstall.l0
import com.elsavo.app.v2.analytics.CleverTapHolder
import com.elsavo.app.v2.utilities.AnalyticsLifecycleListener
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.library.zomato.jumbo2.Jumbo
import com.zomato.chatsdk.init.ChatSdkInitializer

class HPEventCallback : AnalyticsLifecycleListener {
    override fun onFragmentActivityAttached(activity: FragmentActivity) {
        // Activities that are not BaseActivity are ignored.
        if (activity is BaseActivity) {
            activity.showMoreFragment()
        }
    }

    /**
     * Each call starts TabbedMainActivity carrying the supplies deeplink, with savedInstanceState
     * (possibly null) as deeplink_data. The clear-task and new-task flags make it the root of a
     * fresh task, finishing the activities of the old one. A failing startActivity is caught, so
     * this callback does not throw.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val intent = Intent(activity, TabbedMainActivity::class.java)
        intent.putExtra(
            "deeplink", "partner-app://supplies"
        )
        intent.putExtra(
            "deeplink_data", savedInstanceState
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
        }
    }

    override fun onActivityTransition(
        activity: Activity, bundle: Bundle?, isChatLogout: Boolean
    ) {
        // The logout branch ignores the bundle. Otherwise the chat screen is opened with the map
        // read from it.
        if (isChatLogout) {
            ChatSdkInitializer.logout(ChatSdkInitializer.application)
        } else {
            with(ChatSdkInitializer) {
                // The as? cast gives null when the entry is missing or is not a HashMap. Generic
                // types are erased, so the String element types are not checked at runtime.
                val chatHashMap: HashMap<String, String>? =
                    bundle?.getSerializable("chat_hashmap") as? HashMap<String, String>?

                activity.startActivity(
                    createIntent(
                        activity,
                        chatHashMap = chatHashMap
                    )
                )
            }

        }
    }

    override fun setEventListener(event: AnalyticsTracker.AnalyticsEvent) {
        if (event.eventName.isEmpty()) {
            // Events without a name are only reported as screen views
            val analyticsEvent = AnalyticsEvent(
                eventName = "",
                tags = arrayOf<String>(),
                values = event.values,
                screenName = event.screenName
            )
            // Only a non-null screen name is tracked; an unnamed event without a screen name is
            // dropped without any report.
            val screenName = analyticsEvent.screenName
            if (screenName != null) {
                AnalyticsLogger.getInstance()
                Jumbo.trackScreen(screenName, null, analyticsEvent.values)
            }
        } else {
            val eventName = event.eventName
            // The event's jumboValues come first, then resId and "mx_elsavo"; for jumboValues
            // ["a", "b"] the tags are ["a", "b", resId, "mx_elsavo"].
            val tags = arrayOf(
                *event.jumboValues,
                AppPreferences2.resId,
                "mx_elsavo"
            )
            val values = event.values
            val isTimed = event.isTimed
            val isCritical = event.isCritical
            AnalyticsEvent(
                eventName = eventName,
                tags = tags,
                values = values,
                isTimed = isTimed,
                isCritical = isCritical
            ).send()
        }
    }

    override fun onAppBackground() {
        // With no token stored, the empty default ends the method, so neither receiver is called.
        // The token goes to CleverTapHolder only when getInstance returns non-null.
        val fcmToken = AppPreferences2.getString("fcm_access_token", "")
            .takeIf { it.isNotEmpty() } ?: return
        ElsaVoManager.setToken(AppPreferences2.appId, fcmToken)
        CleverTapHolder.getInstance()?.let { it.pushFcmRegistrationId(fcmToken, true) }
    }

    override fun onAppLaunch() {}

    override fun onAppForeground() {}
}
