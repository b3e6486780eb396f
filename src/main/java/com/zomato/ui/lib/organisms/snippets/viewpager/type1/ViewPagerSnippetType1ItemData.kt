/*
 * Holds the content of one type-1 pager page: title and subtitle text, three images and a click
 * action. Each is mapped from its JSON key and is null when that key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ViewPagerSnippetType1ItemData(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData2? = null,
    @SerializedName("left_image") @Expose val titleImage: ImageData2? = null,
    @SerializedName("header_image") @Expose val headerImage: ImageData2? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData2? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    var alwaysShowBottomSpace: Boolean = false
) : Serializable
