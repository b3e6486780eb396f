/*
 * Describes one radio option: a title, an id, a value string and a selection flag, all nullable
 * and read from JSON by Gson. The class satisfies TitleProvider and Identifiable through titleData
 * and id.
 */
package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ConnectingLinkType1RadioItem(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null,
    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean? = null
) : TitleProvider, Identifiable, Serializable
