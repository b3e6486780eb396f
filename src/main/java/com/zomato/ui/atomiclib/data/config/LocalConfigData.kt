/*
 * Holds one config entry read from the id and hash_id keys with its list of LoaderData messages;
 * only id is public, through Identifiable.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

data class LocalConfigData(
        @Expose
        @SerializedName("id")
        override val id: String? = null,
        @Expose
        @SerializedName("hash_id")
        private val hashId: String? = null,
        @Expose
        @SerializedName("loader_messages")
        private val loaderMessages: List<LoaderData>? = null
) : Serializable, Identifiable
