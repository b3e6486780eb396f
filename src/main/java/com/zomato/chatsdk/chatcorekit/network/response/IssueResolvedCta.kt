/*
 * Holds two TextData2 labels for an issue-resolved call to action; either may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The property names differ from the JSON keys: contentData is read from "messageLabel" and
 * ctaTextData from "linkLabel".
 */
data class IssueResolvedCta(

    @Expose
    @SerializedName("messageLabel")
    val contentData: TextData2?,

    @Expose
    @SerializedName("linkLabel")
    val ctaTextData: TextData2?

) : Serializable
