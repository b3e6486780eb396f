/*
 * Caches the signed-in user response in memory, backed by JSON in shared preferences. The getter
 * loads and parses the stored value when the field is null, and every assignment updates memory
 * and writes the JSON back.
 */
package com.elsavo.app.v2.utilities

import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.network.GsonHolder

object SignedInUserCache {
    /**
     * Renames the JVM getter so it does not clash with the explicit getSignedInUserResponse
     * function below.
     */
    @get:JvmName("signedInUserResponseValue")
    var signedInUserResponse: SignedInUserResponse? = null
        get() {
            if (field == null) {
                val string = WApplication.getInstance().getSharedPreferences(
                    "WotuSharedPreference", 0
                ).getString("signedInUserResponse", "")
                try {
                    // Assigning through the setter also rewrites the same JSON to preferences. A
                    // parse failure is swallowed and leaves the field null, so the next read tries
                    // again.
                    signedInUserResponse = GsonHolder.getInstance().fromJson(string, SignedInUserResponse::class.java)
                } catch (ignored: Exception) {
                }
            }
            return field
        }
        set(value) {
            field = value
            WApplication.getInstance().getSharedPreferences(
                "WotuSharedPreference", 0
            ).edit()?.putString("signedInUserResponse", GsonHolder.getInstance().toJson(value))?.apply()
        }

    /** [signedInUserResponse] in call form. */
    @JvmStatic
    fun getSignedInUserResponse(): SignedInUserResponse? = signedInUserResponse

    /** [signedInUserResponse] under the name some callers use. */
    @JvmStatic
    fun getSignedInUser(): SignedInUserResponse? = signedInUserResponse
}
