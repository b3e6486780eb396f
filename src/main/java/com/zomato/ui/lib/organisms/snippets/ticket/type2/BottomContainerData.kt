/*
 * Bottom section of a type-2 ticket snippet, parsed by Gson: type-79 image-text items, two buttons
 * and two footer-style snippets, each null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import java.io.Serializable

/**
 * The keys differ from the names: "button2" fills button2Data, "bottom_container" fills footer and
 * "footer" fills footerSnippet.
 */
data class BottomContainerData(
    @SerializedName("items") @Expose
    val items: ArrayList<V2ImageTextSnippetType79Data>? = null,
    @SerializedName("button") @Expose
    val button: ButtonData? = null,
    @SerializedName("button2") @Expose
    val button2Data: ButtonData? = null,
    @SerializedName("bottom_container") @Expose
    val footer: TextSnippetType5Data? = null,
    @SerializedName("footer") @Expose
    var footerSnippet: V2ImageTextSnippetType79Data? = null
) : Serializable
