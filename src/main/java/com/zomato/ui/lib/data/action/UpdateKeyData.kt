/*
 * Mutable one-key payload, which UpdateSchedulingParamsAction decodes for both its add and remove
 * filter types.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateKeyData(
    @SerializedName("key") @Expose var key: String? = null) : Serializable
