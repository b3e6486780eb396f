/*
 * Maps a user record from channel_user_id, phone and id; channelUserID defaults to 0, the others
 * to null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlinkItUserData(
    @Expose
    @SerializedName("channel_user_id")
    val channelUserID: Int? = 0,

    @Expose
    @SerializedName("phone")
    val phoneNumber: Long? = null,

    @Expose
    @SerializedName("id")
    val userId: Int? = null
) : Serializable {

    /**
     * Hand-written concatenation that prints a null field as "null".
     */
    override fun toString(): String {
        return "BlinkItUserData(channelUserID=" + channelUserID + ", phoneNumber=" + phoneNumber +
                ", userId=" + userId + ")"
    }
}
