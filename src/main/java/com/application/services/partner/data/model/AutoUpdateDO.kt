/*
 * Holds an update check's result from JSON plus two local fields, and is Serializable so it can be
 * stored or passed whole; strings default to empty and ints to 0.
 */
package com.application.services.partner.data.model

import com.application.services.partner.utils.TimeConstants
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AutoUpdateDO(
    @Expose @SerializedName("update_available")
    private var updateAvailable: Int? = 0,
    @Expose @SerializedName("available_version")
    private var availableVersion: String = "",
    @Expose @SerializedName("update_url")
    private var updateUrl: String = "",
    @Expose @SerializedName("checksum")
    private var checksum: String = "",
    @Expose @SerializedName("polling_frequency")
    private var pollingFrequency: Int? = 0
) : Serializable {
    private var fileName: String? = null
    /**
     * Also outside the JSON mapping; it starts at three minutes.
     */
    private var updateCheckTimer: Long = TimeConstants.THREE_MINUTES_MILLIS
    companion object{
        /**
         * Fixed so serialized copies stay readable as long as the fields keep a compatible form.
         */
        private const val serialVersionUID = 8581174408680221365L
    }
}
