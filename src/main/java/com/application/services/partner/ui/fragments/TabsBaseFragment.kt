/*
 * Base for tab fragments that logs a screen_view analytics event when a tab is shown and refreshes
 * the tab when the stored partner id changes. A shared-preferences listener is registered in
 * onCreate and removed in onDestroy. It compares the new id with the cached partnerId and calls
 * onDeferredShow either at once or on the next trackScreenView. Subclasses override
 * onDeferredShow, onTabUnselected and showAerobar to react.
 */
package com.application.services.partner.ui.fragments

import android.content.SharedPreferences
import android.os.Bundle
import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.utils.AppPreferences
import com.google.android.material.tabs.TabLayout

abstract class TabsBaseFragment : LazyStubFragment() {
    
    /**
     * isResumed follows onResume and onPause, so a partner change while resumed refreshes at once;
     * otherwise the listener only marks pendingRefresh and the refresh waits for the next trackScreenView.
     */
    private var isResumed = false
    /**
     * Cached from preferences when the fragment is constructed. The listener compares against it,
     * so rewriting an unchanged id causes no refresh.
     */
    internal var partnerId: String? = AppPreferences.resId
    var tabPosition = TabLayout.Tab.INVALID_POSITION
    var pendingRefresh = false
    /**
     * Records the tab position and logs screen_view only while attached to an activity. It then
     * runs any refresh the listener deferred and clears the flag.
     */
    open fun trackScreenView(position: Int, offset: Float?) {
        tabPosition = position
        if (activity != null) {
            // Both the screen name and the screen class are the subclass's simple class name.
            val simpleNameOnly = this::class.java.simpleName
            val screenClass = this::class.java.simpleName
            val firebaseLogger = AnalyticsLogger.firebaseLogger
            val bundle = Bundle()
            bundle.putString("screen_name", simpleNameOnly)
            bundle.putString("screen_class", screenClass)
            firebaseLogger.firebaseAnalytics.logEvent("screen_view", bundle)
        }
        if (pendingRefresh) {
            onDeferredShow()
            pendingRefresh = false
        }
    }

    open fun onTabUnselected() {
    }

    /** Whether the aerobar strip may show over this tab; tabs that keep it hidden override this. */
    open val showAerobar: Boolean
        get() = true

    open fun onDeferredShow() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPreferences.getSharedPreferences()?.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
    }

    /**
     * Final, so every subclass keeps the unregister step paired with the registration done in
     * onCreate.
     */
    final override fun onDestroy() {
        super.onDestroy()
        AppPreferences.getSharedPreferences()?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * Reacts only to the partner id key. Changes to any other preference are ignored.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            AppPreferences.PREF_RES_ID  -> {
                if (partnerId != (AppPreferences.resId)) {
                    partnerId = (AppPreferences.resId)
                    pendingRefresh = true
                    if (isResumed) {
                        onDeferredShow()
                        pendingRefresh = false
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
