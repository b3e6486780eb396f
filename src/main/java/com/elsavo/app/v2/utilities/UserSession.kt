package com.elsavo.app.v2.utilities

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
