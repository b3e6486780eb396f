/*
 * Gson-mapped state with a note and expected messages typed Any, so Gson fills that list with its
 * own generic maps, lists, numbers and strings.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrentState(
    @Expose @SerializedName("expectedMessages")
    val expectedMessages: List<Any>?,
    @Expose @SerializedName("note")
    val note: String?
) : Serializable
