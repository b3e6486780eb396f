/*
 * Handles the result of a token request for the landing screen. With a token it hides the
 * no-content view, reads stored credentials and user details, starts the ElsaVoManager flow and
 * shows a MerchantTCFragment in the landing fragment's container. With a null token it shows an
 * error or unavailable state instead. A pending deeplink bundle on the fragment may be rebuilt
 * into a notification payload before it is handed to the child fragment. The fragment's bundle is
 * then cleared, so each deeplink is used once.
 */
package com.application.services.partner.ui.fragments.elsavo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.facebook.internal.security.SharedAppState
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.notification.utilities.NotificationDataParser
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.zomato.commons.network.NetworkPreferencesInterface
import java.net.URLDecoder
import kotlin.jvm.internal.SharedKitHelpers

/**
 * Acts as a (String?) -> Unit function, so it can be passed wherever such a callback is expected;
 * isError only matters in the null-token branch.
 */
class HpLandingTokenHandler(
    private val fragment: HPLandingFragment,
    private val isError: Boolean
) : (String?) -> Unit {
    
    override fun invoke(token: String?) {
        if (token != null) {
            fragment.binding!!.hpLandingNCV.visibility = View.GONE
            // A missing or non-numeric res id falls back to 0, e.g. "abc" gives null from
            // toLongOrNull and then 0.
            val zomatoResId = PartnerSettings.getResId()?.toLongOrNull() ?: 0
            val authToken = PartnerSettings.getString("access_token", "")
            val userPhoneNo = PartnerSettings.getString("current_user_phone_number", "")
            val email = PartnerSettings.getUserData()?.email ?: ""
            // A var because it may be replaced below by a bundle built from the deeplink's data
            // parameter; otherwise the fragment's bundle, possibly null, passes through unchanged.
            var linkBundle =
                fragment.deeplinkBundle
            val zAuthToken = PartnerSettings.getString("z_access_token", "")
            // The test client id is used only when the build is a test build and staging is off;
            // every other combination uses the other id.
            val zClientId = if (!networkPreferences().isStagingServerEnabled && networkPreferences().isTestBuild) {
                "YOUR_TEST_Z_CLIENT_ID"
            } else {
                "YOUR_Z_CLIENT_ID"
            }
            ElsaVoManager.initialize()
            ElsaVoManager.trackEvent("hp_start_elsavo_flow")
            ElsaVoManager.startFlow()
            // The rewrite runs only when the bundle holds a "deeplink" string whose URI has a
            // "data" query parameter; in any other case linkBundle keeps its original value.
            linkBundle?.getString("deeplink")
                ?.let { deeplink ->
                    val deepLinkUri = Uri.parse(deeplink)
                    deepLinkUri.getQueryParameter("data")?.let { queryParam ->
                        val da = URLDecoder.decode(queryParam, "UTF-8")
                        // A parse failure is logged and gives null instead of propagating, so
                        // every field read below is null and the extras are put as null.
                        val deepLinkData = try {
                            val gson = SharedAppState.sharedGson
                            gson.fromJson<ElsaVoManager.FireBaseDataDeepLink>(
                                da,
                                object : TypeToken<ElsaVoManager.FireBaseDataDeepLink>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        // The nested objects are turned back into JSON strings because they travel
                        // as string extras in the intent below.
                        val trackingParams =
                            JsonUtils.toJson(deepLinkData?.trackingParams)
                        val outletData =
                            JsonUtils.toJson(deepLinkData?.outletInfo)
                        val actionData =
                            JsonUtils.toJson(deepLinkData?.actionData)
                        // This Intent is never started; it only carries the extras that
                        // NotificationDataParser.fromClickIntent reads back.
                        val intent = Intent()
                        intent.putExtra(
                            "notificationId",
                            deepLinkData?.notificationId
                        )
                        intent.putExtra(
                            "actionType",
                            deepLinkData?.actionType
                        )
                        intent.putExtra(
                            "actionData",
                            actionData
                        )
                        intent.putExtra(
                            "trackingParams",
                            trackingParams
                        )
                        intent.putExtra(
                            "OutletData",
                            outletData
                        )
                        // linkBundle is replaced only when the parser returns a result, which is
                        // stored under "data"; a null result keeps the original deeplink bundle.
                        NotificationDataParser.fromClickIntent(intent, true)?.let {
                            linkBundle = Bundle().apply {
                                putParcelable("data", it)
                            }
                        }
                    }
                }
            val uploadTCFragment =
                MerchantTCFragment.newInstance(zomatoResId, token, authToken,zAuthToken, zClientId, userPhoneNo, email, linkBundle)
            val childFragmentManager =
                fragment.childFragmentManager.beginTransaction()
            // replace swaps out any child already in hpContainer, so repeated invocations do not
            // stack copies.
            childFragmentManager.replace(R.id.hpContainer, uploadTCFragment, "MerchantTCFragment")
            childFragmentManager.commit()
            // Cleared only after the child has received linkBundle, so a later invocation does not
            // process the same deeplink again.
            fragment.deeplinkBundle = null
            AnalyticsEvent(
                "is_elsavo_app_installed", arrayOf(
                    PartnerSettings.getResId(),
                    try {
                        // getPackageInfo throws when the package is not installed, and that
                        // exception is caught to produce false; the result is sent as a "true" or
                        // "false" string.
                        fragment.activity?.packageManager?.getPackageInfo(
                            "com.wotu.app",
                            0
                        )
                        true
                    } catch (e: Exception) {
                        false
                    }.toString()
                )
            ).send()
        } else {
            // A null token shows content state 2; isError chooses between the error and
            // unavailable texts and is passed on to HPLandingToggleCallback.
            fragment.binding!!.hpLandingNCV.updateContent(
                2,
                message = AppContextHolder.mContext.getString(
                    if (isError) R.string.something_went_wrong else R.string.hp_unavailable
                ),
                buttonText = AppContextHolder.mContext.getString(
                    if (isError) R.string.try_again else R.string.dismiss
                ),
                callback = HPLandingToggleCallback(fragment, isError)
            )
        }
    }

    // Creates the shared network preferences on first use.
    private fun networkPreferences(): NetworkPreferencesInterface {
        // The shared instance is created lazily and stored on SharedKitHelpers.networkPreferences, so later calls reuse it.
        if (SharedKitHelpers.networkPreferences == null) {
            SharedKitHelpers.networkPreferences = ZomatoNetworkKitPreferences()
        }
        return SharedKitHelpers.networkPreferences as NetworkPreferencesInterface
    }
}
