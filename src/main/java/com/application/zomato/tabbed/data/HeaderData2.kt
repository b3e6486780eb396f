/*
 * Describes a header block that Gson reads from JSON, one private property per snake_case key
 * named in its @SerializedName. Some keys map to properties with other names: right_icons fills
 * icon, and accessibility_info fills contentDescription. The block nests a ProfileProgressData, a
 * TopContainer and a BottomContainer, and SideMenuData embeds it as header_data. Every value is
 * set once at construction and kept private, so the class's own members are the only way to read
 * it.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import java.io.Serializable

/**
 * The overridden toString lists all thirteen properties in declaration order, so its text matches
 * the generated form apart from the type name. Java serialization of an instance needs each
 * non-null nested value to be serializable too.
 */
data class HeaderData2(
    @SerializedName("title")
    @Expose
    private val title: TextData2?,
    @SerializedName("subtitle")
    @Expose
    private val subtitle: TextData2?,
    @SerializedName("progress_image_object")
    @Expose
    private val progressImageObject: ProfileProgressData? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData?,
    @SerializedName("image")
    @Expose
    private val image: ImageData2?,
    @SerializedName("right_icons")
    @Expose
    private val icon: List<IconData>,
    @SerializedName("bottom_button")
    @Expose
    private val bottomButton: ButtonData,
    @SerializedName("accessibility_info")
    @Expose
    private val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("bottom_container")
    @Expose
    private val bottomContainer: BottomContainer? = null,
    @SerializedName("top_container")
    @Expose
    private val topContainer: TopContainer? = null,
    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,
    @SerializedName("bg_image")
    @Expose
    private val bgImage: ImageData2? = null,
    @SerializedName("overlay_image")
    @Expose
    private val overlayImage: ImageData2? = null
) : Serializable {
    // String form names the type HeaderData
    override fun toString(): String =
        "HeaderData(title=$title, subtitle=$subtitle, progressImageObject=$progressImageObject, " +
            "clickAction=$clickAction, image=$image, icon=$icon, bottomButton=$bottomButton, " +
            "contentDescription=$contentDescription, bottomContainer=$bottomContainer, " +
            "topContainer=$topContainer, bgColor=$bgColor, bgImage=$bgImage, overlayImage=$overlayImage)"
}
