/*
 * Holds the display content for a share-location screen: a title, placeholder text and one button,
 * all read by Gson from JSON keys that match the property names.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Every field is nullable, so any part may be absent and the whole object still parses.
 */
data class ShareLocationActivityData(@SerializedName("title")
                                      @Expose
                                      val title: TextData2?,
                                      @SerializedName("placeholderText")
                                      @Expose
                                      val placeholderText: TextData2?,
                                      @SerializedName("button")
                                      @Expose
                                      val button: ButtonData?)
    : Serializable
