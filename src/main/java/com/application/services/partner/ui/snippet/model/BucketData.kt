/*
 * Wraps one optional color token that Gson reads from the "token" key, and is Java-serializable.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BucketData(
        @SerializedName("token")
        @Expose
        val tokenData: ColorToken? = null
):Serializable
