/*
 * Supplies the login kit with app-specific OAuth settings and persistence, keeping all state in
 * PartnerSettings. getAuthParams builds a PKCE authorization request: it stores a fresh code
 * verifier, sends its SHA-256 challenge, and picks the client id, redirect URI and authorize URL
 * by build and server mode. generateOAuthState stores one random state that getAuthParams and
 * getTokenParams share until clearLoginData blanks it. saveTokens writes the token set that
 * isLoggedIn later checks.
 */
package com.application.services.partner.network.oauth

import android.util.Base64
import com.application.services.partner.network.NetworkConfigHolder2
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.network.isStagingServerEnabled
import com.application.services.partner.network.isTestBuild
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.PartnerSettings
import com.zomato.commons.network.NetworkPreferencesInterface
import com.zomato.loginkit.AuthLoginActions
import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.model.OauthToken
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.jvm.internal.SharedKitHelpers

object OAuthLoginKitDelegate : LoginKitManager.ClientDelegate {
    override fun setOauthEnabled(isEnabled: Boolean) {
        PartnerSettings.putBoolean2("oauth_enabled", isEnabled)
    }

    override fun getLoginChallenge() = PartnerSettings.getString("login_challenge", "")

    /**
     * Lazily creates one shared helper under a class lock; later calls return the stored helper
     * and ignore their authLoginActions argument.
     */
    override fun getLoginHelper(authLoginActions: AuthLoginActions): MerchantOAuthLoginHelperImpl =
        synchronized(OAuthLoginHelperHolder::class.java) {
            if (OAuthLoginHelperHolder.helper == null) {
                OAuthLoginHelperHolder.helper = MerchantOAuthLoginHelperImpl(authLoginActions)
            }
            OAuthLoginHelperHolder.helper!!
        }

    override fun getAuthParams(): HashMap<String, String> {
        val secureRandom = SecureRandom()
        val codeVerifierBytes = ByteArray(32)
        secureRandom.nextBytes(codeVerifierBytes)
        // 32 random bytes become a 43-character verifier, since URL-safe Base64 without padding or
        // line breaks turns 256 bits into ceil(256/6) characters.
        val codeVerifier = Base64.encodeToString(
            codeVerifierBytes,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )
        // The challenge is the URL-safe, unpadded Base64 of the verifier's SHA-256 digest, which
        // matches the S256 method named in the params.
        val bytes = codeVerifier.toByteArray(StandardCharsets.US_ASCII)
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes, 0, bytes.size)
        val digest = messageDigest.digest()
        val codeChallenge = Base64.encodeToString(
            digest,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )
        // The test-build client id is only used when the staging server is off
        if (SharedKitHelpers.networkPreferences == null) {
            // The shared preferences object is created on first use so the cast and checks below
            // have an object to work on.
            SharedKitHelpers.networkPreferences = ZomatoNetworkKitPreferences()
        }
        val stagingServerEnabled = (SharedKitHelpers.networkPreferences as NetworkPreferencesInterface).isStagingServerEnabled()
        var clientId = CLIENT_ID
        if (!stagingServerEnabled) {
            if (SharedKitHelpers.networkPreferences == null) {
                SharedKitHelpers.networkPreferences = ZomatoNetworkKitPreferences()
            }
            if ((SharedKitHelpers.networkPreferences as NetworkPreferencesInterface).isTestBuild()) {
                clientId = TEST_CLIENT_ID
            }
        }
        // Unlike the client id, the authorize URL and redirect URI read test-build mode from
        // NetworkConfigHolder2 and ignore the staging flag, so a build with staging on gets
        // CLIENT_ID yet still gets staging URLs if NetworkConfigHolder2 reports a test build.
        val params = hashMapOf(
            "code_challenge" to codeChallenge,
            "code_challenge_method" to "S256",
            "client_id" to clientId,
            "redirect_uri" to getRedirectUri(),
            "urlAuthorize" to
                if (NetworkConfigHolder2.networkPreferences.isTestBuild()) {
                    STAGING_URL_AUTHORIZE
                } else {
                    PRODUCTION_URL_AUTHORIZE
                },
            "scope" to SCOPE,
            "state" to generateOAuthState(),
            "response_type" to "code",
            "approval_prompt" to "auto",
        )
        // The verifier is stored under code_verifier only after the params are built;
        // clearLoginData blanks it again.
        PartnerSettings.putString("code_verifier", codeVerifier)
        return params
    }

    /**
     * state comes from generateOAuthState, so it equals the value sent by getAuthParams unless the
     * login data was cleared in between.
     */
    override fun getTokenParams(code: String): HashMap<String, String> {
        return hashMapOf(
            "code" to code,
            "state" to generateOAuthState(),
            "scope" to SCOPE,
        )
    }

    override fun setLoginChallenge(loginChallenge: String) {
        PartnerSettings.putString("login_challenge", loginChallenge)
    }

    override fun onOauthStart() {

    }

    override fun onOauthEnd() {

    }

    /**
     * Blanking oauth_state makes the next generateOAuthState call create a new state; the stored
     * access tokens are left in place.
     */
    override fun clearLoginData() {
        PartnerSettings.putString("login_challenge", "")
        PartnerSettings.putString("code_verifier", "")
        PartnerSettings.putString("oauth_state", "")
        PartnerSettings.putBoolean2("refresh_cookie_store", true)
    }

    /**
     * Either the token written by saveTokens or the access_token key counts as logged in;
     * saveTokens removes the latter.
     */
    override fun isLoggedIn(): Boolean =
        PartnerSettings.getString("z_access_token", "").isNotEmpty() ||
            PartnerSettings.getString("access_token", "").isNotEmpty()

    override fun getRedirectUri(): String {
        if (NetworkConfigHolder2.networkPreferences.isTestBuild()) {
            return STAGING_REDIRECT_URI
        }
        return PRODUCTION_REDIRECT_URI
    }

    override fun isNetworkKitIntegrationEnabled(): Boolean =
        RemoteConfigHelper.getRemoteFlag("is_network_kit_integration_enabled_in_auth")

    /**
     * Only status codes 1 and 3 count as success; every other value, including 0 and 2, returns
     * false.
     */
    override fun isSuccessStatus(statusCode: Int): Boolean {
        if (statusCode == 1 || statusCode == 3) {
            return true
        }
        return false
    }

    // Returns the stored state, or a fresh random one when none is stored
    fun generateOAuthState(): String {
        // A freshly generated state is stored here, so later calls return the same value until
        // the login data is cleared.
        if (PartnerSettings.getString("oauth_state", "").isEmpty()) {
            val secureRandom = SecureRandom()
            val builder = StringBuilder(10)
            // Each of the 32 characters is drawn uniformly from the 36 digits and uppercase
            // letters; the builder's initial capacity of 10 simply grows.
            for (i in 0 until 32) {
                builder.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"[secureRandom.nextInt(36)])
            }
            val state = builder.toString()
            PartnerSettings.putString("oauth_state", state)
            return state
        }
        return PartnerSettings.getString("oauth_state", "")
    }

    /**
     * Writes the token set under z_ keys with the current time; null token fields are stored as
     * empty strings and a null userId leaves user_id_str unchanged.
     */
    fun saveTokens(
        oauthToken: OauthToken,
        userId: Int?,
    ) {
        userId?.let {
            PartnerSettings.putString("user_id_str", it.toString())
        }
        PartnerSettings.putLong(System.currentTimeMillis(), "z_token_last_updated_at")
        PartnerSettings.putString("z_access_token", oauthToken.accessToken.orEmpty())
        PartnerSettings.putString("z_refresh_token", oauthToken.refreshToken.orEmpty())
        PartnerSettings.putString("z_token_expires_at", oauthToken.expiresAt.orEmpty())
        PartnerSettings.putString("z_access_token_type", oauthToken.tokenType.orEmpty())
        // Dropping access_token leaves z_access_token as the only key isLoggedIn can find for this
        // session.
        PartnerSettings.remove("access_token")
    }

    const val CLIENT_ID = "YOUR_CLIENT_ID"
    const val TEST_CLIENT_ID = "YOUR_TEST_CLIENT_ID"

    const val PRODUCTION_REDIRECT_URI = "https://accounts.service.example/zoauth/callback"
    const val STAGING_REDIRECT_URI = "https://accounts.dev.example/zoauth/callback"

    const val SCOPE = "offline openid"

    const val PRODUCTION_URL_AUTHORIZE = "https://accounts.service.example/oauth/auth"
    const val STAGING_URL_AUTHORIZE = "https://accounts.dev.example/oauth/auth"
}
