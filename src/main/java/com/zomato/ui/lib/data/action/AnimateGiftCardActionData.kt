/*
 * Serializable Gson payload pairing a SnippetResponseData read from the data key with a ButtonData
 * read from button; both fields are private and stay null when their key is missing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class AnimateGiftCardActionData(

    @SerializedName("data")
    @Expose
    private val data : SnippetResponseData?= null  ,

    @SerializedName("button")
    @Expose
    private val button : ButtonData?= null

) : Serializable
