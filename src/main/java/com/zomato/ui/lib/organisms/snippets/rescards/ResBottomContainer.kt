/*
 * Holds one optional bottom container parsed from JSON: a left image, two icons, a title, a
 * background color and a click action. By implementing the shared title, image, animation,
 * snippet-item and border interfaces, it can be handled through those contracts, and it also
 * carries tracking data from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * The JSON keys differ from the property names, for example left_image fills imageData. The keys
 * left_icon and icon fill two separate IconData fields. Every parameter defaults to null, so
 * Kotlin also emits a no-argument constructor, and a missing key leaves its field null.
 */
data class ResBottomContainer(
    @SerializedName("left_image") @Expose override val imageData: ImageData2? = null,
    @SerializedName("left_icon") @Expose val iconData: IconData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : BaseTrackingData(),
    TitleProvider,
    ImageDataProvider,
    AnimatableItem,
    SnippetItem,
    BorderHolder
