/*
 * Groups two Gson-mapped, Serializable payloads under an outer class that holds no state of its
 * own.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AeroBarApiDataV2 {
    /**
     * Two nullable Long values read from the keys impression and tap.
     */
    data class Parameters(
        @Expose @SerializedName("impression") val impression: Long? = null,
        @Expose @SerializedName("tap") val tap: Long? = null
    ) : Serializable

    /**
     * A missing JSON key stays null rather than false; ignoreOnCoolDown maps to the key
     * ignore_cooldown.
     */
    data class CTAFlagData(
        @Expose @SerializedName("persist_on_tap") val persistOnTap: Boolean? = null,
        @Expose @SerializedName("ignore_cooldown") val ignoreOnCoolDown: Boolean? = null,
        @Expose @SerializedName("ignore_max_count") val ignoreMaxCount: Boolean? = null
    ) : Serializable
}
