package com.elsavo.app.v2.utilities

import com.elsavo.app.model.WApplication

/**
 * The outlet of the signed-in user, from the cached sign-in response; null when nobody is signed
 * in.
 */
fun getDefaultOutletId(): Long? = SignedInUserCache.signedInUserResponse?.outlet?.id?.toLong()

/**
 * The outlet the signed-in user orders for, as notifications name it; the same as
 * [getDefaultOutletId].
 */
fun getUserId(): Long? = getDefaultOutletId()

/** Whether a user is signed in to the module (a cached sign-in response exists). */
fun isUserLoggedIn(): Boolean = SignedInUserCache.signedInUserResponse != null

/** Whether a user is signed in to the module; see [isUserLoggedIn]. */
val isLoggedIn: Boolean
    get() = isUserLoggedIn()

/** The signed-in outlet, as [getDefaultOutletId]. */
fun getOutletId(): Long? = getDefaultOutletId()

/** The signed-in outlet, as [getUserId]. */
fun userId(): Long? = getUserId()

/** Preference key of the module's session token. */
private const val AUTH_TOKEN_KEY = "hp_auth_token"

/** Preference key of the outlet the user signed in for. */
private const val OUTLET_ID_KEY = "hp_outlet_id"

/** Keeps the session token the login returned; the module's requests send it. */
fun saveAuthToken(token: String) {
    WApplication.sharedPreferences.edit().putString(AUTH_TOKEN_KEY, token).apply()
}

fun saveToken(token: String) = saveAuthToken(token)

fun saveAccessToken(token: String) = saveAuthToken(token)

/** The session token kept by [saveAuthToken]; null when nobody is signed in. */
fun getUserToken(): String? = WApplication.sharedPreferences.getString(AUTH_TOKEN_KEY, null)

/** Keeps the outlet the user signed in for; a null id forgets it. */
fun saveOutletId(outletId: Long?) {
    val editor = WApplication.sharedPreferences.edit()
    if (outletId == null) editor.remove(OUTLET_ID_KEY) else editor.putLong(OUTLET_ID_KEY, outletId)
    editor.apply()
}

/**
 * Forgets the previous user's cached data after a new login; the session token just saved is
 * kept.
 */
fun clearUserData() {
    SignedInUserCache.signedInUserResponse = null
}

fun clearUser() = clearUserData()

fun clearSession() = clearUserData()

/** The signed-in user's name. */
fun userName(): String? = SignedInUserCache.signedInUserResponse?.user?.name
