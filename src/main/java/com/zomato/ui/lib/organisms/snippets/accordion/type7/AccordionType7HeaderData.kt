/*
 * Describes the header of a type-7 accordion as read from JSON: a title and subtitle that satisfy
 * TitleSubtitleData, a right-hand title and icon, a left image and a should_toggle_left_image
 * flag. Serializable lets the object be carried through Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class AccordionType7HeaderData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData2? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData2? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData2? = null,
    @Expose
    @SerializedName("should_toggle_left_image")
    val shouldToggleLeftImage: Boolean? = null,
) : TitleSubtitleData, Serializable
