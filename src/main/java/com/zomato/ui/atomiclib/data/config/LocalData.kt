/*
 * Wraps a status, a message, a current ID, a list of LocalConfigData entries and a should_clear
 * flag, all filled by Gson. Its own ID comes from the identifier key rather than id, and only that
 * ID is public, through Identifiable.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

data class LocalData(
        @Expose
        @SerializedName("status")
        private val status: String? = null,
        @Expose
        @SerializedName("message")
        private val message: String? = null,
        @Expose
        @SerializedName("current_id")
        private val currentId: String? = null,
        @Expose
        @SerializedName("identifier")
        override val id: String? = null,
        @Expose
        @SerializedName("config")
        private val config: List<LocalConfigData>? = null,
        @Expose
        @SerializedName("should_clear")
        private val shouldClear: Boolean? = null
): Serializable, Identifiable
