/*
 * Maps an item-selection action: a page header and a string-to-string map of API parameters.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable
import java.util.HashMap

data class ItemSelectionV2ChatAction(
        @SerializedName("header") @Expose val pageHeader: TextData2?,
        @SerializedName("params") @Expose val apiParams: HashMap<String, String>?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val header: TextData2? get() = pageHeader
    /**
     * Returns the same map instance as apiParams, so a change made through either name shows in
     * both. The value is null when "params" is absent.
     */
    val params: HashMap<String, String>? get() = apiParams

    override fun toString(): String {
        return "ItemSelectionV2ChatAction(pageHeader=$pageHeader, apiParams=$apiParams)"
    }
}
