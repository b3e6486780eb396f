package com.zomato.loginkit

import android.content.Context
import android.content.SharedPreferences

/**
 * The kit's store of the current OAuth session: the session id sent with the login calls and the
 * tokens, kept in the kit's own preferences. The per-login challenge data belongs to the client
 * app, so it is read from and cleared through the client delegate.
 */
class LoginSession {

    private val preferences: SharedPreferences
        get() = LoginKitManager.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getSessionId(): String = preferences.getString(KEY_SESSION_ID, "") ?: ""

    fun getRefreshToken(): String = preferences.getString(KEY_REFRESH_TOKEN, "") ?: ""

    /**
     * The params of the token exchange for the given authorisation code, as the client app builds
     * them.
     */
    fun getChallengeMap(code: String): HashMap<String, String> =
        LoginKitManager.getClientDelegate().getTokenParams(code)

    /**
     * Drops the client's per-login data (challenge, verifier, state); the tokens stay.
     */
    fun clearAuthData() {
        LoginKitManager.getClientDelegate().clearLoginData()
    }

    /**
     * Drops the session id; the tokens stay.
     */
    fun clearSessionData() {
        preferences.edit().remove(KEY_SESSION_ID).apply()
    }

    fun clearToken() {
        preferences.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).apply()
    }

    /**
     * Starts afresh: per-login data, session id and tokens are all dropped.
     */
    fun clear() {
        clearAuthData()
        clearSessionData()
        clearToken()
    }

    fun setSessionId(sessionId: String) {
        preferences.edit().putString(KEY_SESSION_ID, sessionId).apply()
    }

    /**
     * Whether the login calls go through the client app's network client (its interceptors and
     * config) rather than the kit's own.
     */
    fun useAppNetworkClient(): Boolean = LoginKitManager.getClientDelegate().isNetworkKitIntegrationEnabled()

    fun isCommonsNetworkEnabled(): Boolean = useAppNetworkClient()

    /**
     * Records the force-logout flag of the last token refresh.
     */
    fun setFlag(forceLogout: Boolean) {
        preferences.edit().putBoolean(KEY_FORCE_LOGOUT, forceLogout).apply()
    }

    fun isForceLogout(): Boolean = preferences.getBoolean(KEY_FORCE_LOGOUT, false)

    /**
     * Before a token refresh: the force-logout flag of an earlier refresh is dropped, so the flag
     * reflects the coming one.
     */
    fun prepareForTokenRenewal() {
        preferences.edit().remove(KEY_FORCE_LOGOUT).apply()
    }

    companion object {
        private const val KEY_FORCE_LOGOUT = "force_logout"
        private const val PREFS_NAME = "login_kit_session"
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
    }
}
