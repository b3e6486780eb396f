/*
 * Gson-mapped, Serializable model of a banner with a title, an action button, a background colour
 * and a type string; every field is nullable, so a missing JSON key leaves null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class BottomActionableBanner (
    @SerializedName("title") @Expose val title: TextData2?,
    @SerializedName("actionButton") @Expose val actionButton: ActionButton2?,
    @SerializedName("backgroundColor") @Expose val backgroundColor: ColorData?,
    @SerializedName("bannerType") @Expose val bannerType: String?
):Serializable
