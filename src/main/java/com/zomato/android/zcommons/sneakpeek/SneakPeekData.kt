/*
 * Describes a preview card that Gson reads from JSON: a background image, a panorama image, a
 * title, a right icon, a bottom tag, a bottom container with its own tags, and actions for
 * animation and taps. Every field is private and nullable with a null default, so Gson fills them
 * by reflection and any key absent from the payload leaves its field null.
 */
package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

data class SneakPeekData(

    @Expose
    @SerializedName("bg_image")
    private val bgImage: ImageData? = null,

    @Expose
    @SerializedName("image_360")
    private val dining360ImageData: Dining360ImageData? = null,

    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("right_icon")
    private val rightIconData: IconData? = null,

    @Expose
    @SerializedName("bottom_tag")
    private val bottomTagData: TagData? = null,

    @Expose
    @SerializedName("animation")
    private val animation: ActionItemData? = null,

    @Expose
    @SerializedName("bottom_container")
    private val bottomContainerData: SneakPeekBottomContainerData? = null,

    @Expose
    @SerializedName("click_action")
    private val clickAction: ActionItemData? = null,

) : BaseTrackingData(), Serializable
