/*
 * Gson-mapped, serializable payload for the strip beneath the card, holding its title text, a
 * background color and the icon whose tap V2ImageTextSnippetType20View reports as a copy click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ScratchCardCopyContainer(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("icon") @Expose val copyIcon: IconData? = null
) : Serializable, TitleProvider
