/*
 * Receives incoming app links and Firebase Dynamic Links, then starts a launch screen with the
 * link and closes itself. Both onCreate and onNewIntent first hand the activity to
 * ParcelAndStringHelpers.handleDeepLinkWithDefaults with no URI. They then ask Firebase for a
 * pending dynamic link and pass any URI found the same way. handleDeepLink picks the target by
 * login state, attaches the URI, may clear the task, starts the target and finishes.
 */
package com.application.services.partner.deeplinkrouter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ParcelAndStringHelpers
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.SettingsManager
import com.application.services.partner.ui.activities.SplashActivity
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import io.perfmark.NavigationHelpers

class DeepLinkRouterActivity : AppCompatActivity(), DeepLinkHandler {

    /**
     * Read once, on first access, so a change in login state later in this activity's life is not
     * seen.
     */
    private val dynamicFeaturesEnabled by lazy {
        SettingsManager.isLoggedIn()
    }
    /**
     * Created only when the logged-in branch first needs it.
     */
    private val dynamicFeatureInstaller: FeatureInstaller by lazy {
        DynamicFeatureManager.getInstance(applicationContext)
    }

    override fun handleDeepLink(url: Uri?, extras: Bundle?) {
        // An explicit url wins; otherwise the link comes from the current intent. If both are
        // null, nothing starts and the activity is not finished.
        val uri = url ?: NavigationHelpers.deepLinkOf(intent) ?: return
        // Logged-in users go to the screen AppUtils2.getLaunchIntent picks; everyone else goes to
        // SplashActivity.
        val intent = if (dynamicFeaturesEnabled) {
            AppUtils2.getLaunchIntent(this, dynamicFeatureInstaller)
        } else {
            Intent(this, SplashActivity::class.java)
        }
        intent.data = uri
        // For URIs matched by NavigationHelpers.opensOnFreshTask the existing task is cleared, so the target becomes the only
        // screen.
        if (NavigationHelpers.opensOnFreshTask(uri)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Finishing right after the start keeps this routing screen out of the back stack.
        NavigationHelpers.startScreen(this, intent)
        finish()
    }

    override fun shouldHandleBack()=false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ParcelAndStringHelpers.handleDeepLinkWithDefaults(this@DeepLinkRouterActivity, null, 3);
        if (intent != null) {
            // Get dynamic links///
            FirebaseDynamicLinks.getInstance().getDynamicLink(
                intent
            ).addOnSuccessListener(
                this,
                ForwardingSuccessListener(0) { result ->
                    val pendingDynamicLinkData = result as PendingDynamicLinkData?
                    val deepLink = if (pendingDynamicLinkData != null) {
                        pendingDynamicLinkData.link?.toString()
                    } else {
                        null
                    }
                    // Only a present link is parsed back into a Uri and passed on.
                    if (deepLink != null) {
                        ParcelAndStringHelpers.handleDeepLinkWithDefaults(
                            this@DeepLinkRouterActivity,
                            Uri.parse(deepLink),
                            2
                        )
                    }
                })
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later reads of intent, including the fallback in
        // handleDeepLink, see this launch instead of the first one.
        setIntent(intent);
        ParcelAndStringHelpers.handleDeepLinkWithDefaults(this@DeepLinkRouterActivity, null, 3);
        if (intent != null) {
            // Get dynamic links///
            FirebaseDynamicLinks.getInstance().getDynamicLink(
                intent
            ).addOnSuccessListener(
                this,
                ForwardingSuccessListener(0) { result ->
                    val pendingDynamicLinkData = result as PendingDynamicLinkData?
                    val deepLink = if (pendingDynamicLinkData != null) {
                        pendingDynamicLinkData.link?.toString()
                    } else {
                        null
                    }
                    if (deepLink != null) {
                        ParcelAndStringHelpers.handleDeepLinkWithDefaults(
                            this@DeepLinkRouterActivity,
                            Uri.parse(deepLink),
                            2
                        )
                    }
                })
        }
    }


}
