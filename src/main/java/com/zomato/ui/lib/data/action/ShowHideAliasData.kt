/*
 * Action payload parsed by Gson with one optional flag read from "should_show"; when the key is
 * absent the value is null, which is neither true nor false.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShowHideAliasData(
    @Expose @SerializedName("should_show") val shouldShow: Boolean? = null
) : Serializable
