/*
 * Models one Gson-parsed text entry with a title, subtitle, foreground and background images,
 * border, tag and click action, all nullable and defaulting to null.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * ZOrderHistorySnippetTitleContainer.convert reads this class. It reuses the images, border and
 * action as they are, and rebuilds titleData, subtitleData and tagData as TextData3 and
 * TextLayoutData.
 */
data class OrderHistorySnippetTitleContainer(
    @SerializedName("title") @Expose val titleData: TextData2? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData2? = null,
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData2? = null,
    @SerializedName("border") @Expose val borderData: Border? = null,
    @SerializedName("tag") @Expose val tagData: TagSnippetData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
