package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import java.io.Serializable

/**
 * A strip of the v2 type 16 card (its top or bottom container) as the server sends it: a title,
 * an icon, a background colour and a separator above it.
 */
data class V2ImageTextSnippetType16BottomContainerData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("separator") @Expose val separator: SnippetConfigSeparatorType? = null
) : Serializable
