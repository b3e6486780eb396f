/*
 * Configures the location attachment option with an enabled flag, an icon, an icon label and data
 * for sharing a location, all nullable because Gson leaves missing keys null. Two read-only
 * getters return isEnabled and icon_name under other names without storing extra state.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class LocationAttachmentConfig(
    @Expose @SerializedName("enabled") val isEnabled: Boolean?,
    @Expose @SerializedName("icon") val icon: IconData?,
    @Expose @SerializedName("iconName") val icon_name: TextData2?,
    @Expose @SerializedName("shareLocationData") val shareLocationData: ShareLocationActivityData?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val enabled: Boolean? get() = isEnabled
    val iconName: TextData2? get() = icon_name
}
