package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * **V3ImageTextSnippetDataType44 Overlay Container Data**
 *
 * - **titleData** : title Text
 * - **iconData** : icon Data
 * - **bgColorData** : Container bg color code
 *
 * **Note:** None of the above are mandatory. Choose whatever you want.
 *
 * A data class that represents the overlay container of the snippet.
 *
 */
data class OverlayContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null
) : Serializable
