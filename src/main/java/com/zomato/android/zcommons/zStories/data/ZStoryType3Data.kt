/*
 * Models one story page that Gson reads from JSON, with stickers decoded by a custom deserializer.
 * Gson fills the constructor properties from the snake_case keys. For each element of "stickers"
 * it calls StickerDeserializer, which reads "type", parses the payload stored under the key of
 * that name together with the "layout" object, and either builds a StickerData or returns null.
 * equals, hashCode and toString are written by hand over the same twelve constructor properties in
 * the same order, so they stay consistent with one another.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import kotlin.jvm.internal.AppGlobals
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Every parameter is nullable with a null default, so a key missing from the JSON leaves its
 * property null, and Kotlin also emits a no-argument constructor.
 */
class ZStoryType3Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("share_icon") val shareIcon: IconData? = null,
    @Expose @SerializedName("right_toggle_button") val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("center_on_icon") val centerOnIcon: IconData? = null,
    @Expose @SerializedName("center_off_icon") val centerOffIcon: IconData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ZStoryBottomContainer? = null,
    @Expose @SerializedName("top_container") val topContainer: ZStoriesTopContainer? = null,
    @Expose @SerializedName("index_tracking") val indexTrackingData: ActionItemData? = null,
    @Expose @SerializedName("stickers") val stickerData: List<StickerData>? = null
) : BaseTrackingData(), Serializable {
    /**
     * The story's bookmark: its right toggle button.
     */
    val bookmarkData: ToggleButtonData?
        get() = rightToggleButton

    /**
     * Stops at the first of the twelve properties that differs, and two nulls count as equal;
     * bookmarkData needs no check of its own because it only returns rightToggleButton.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoryType3Data) return false

        if (id != other.id) return false
        if (bgColorData != other.bgColorData) return false
        if (media != other.media) return false
        if (duration != other.duration) return false
        if (shareIcon != other.shareIcon) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (centerOnIcon != other.centerOnIcon) return false
        if (centerOffIcon != other.centerOffIcon) return false
        if (bottomContainer != other.bottomContainer) return false
        if (topContainer != other.topContainer) return false
        if (indexTrackingData != other.indexTrackingData) return false
        if (stickerData != other.stickerData) return false

        return true
    }

    /**
     * Folds in each property's hash with the factor 31, using 0 for null, over the same properties
     * that equals reads, so equal objects hash alike; with every property null the result is 0,
     * and overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (bgColorData?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (shareIcon?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (centerOnIcon?.hashCode() ?: 0)
        result = 31 * result + (centerOffIcon?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (indexTrackingData?.hashCode() ?: 0)
        result = 31 * result + (stickerData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZStoryType3Data(id=$id, bgColorData=$bgColorData, media=$media," +
            " duration=$duration, shareIcon=$shareIcon, rightToggleButton=$rightToggleButton," +
            " centerOnIcon=$centerOnIcon, centerOffIcon=$centerOffIcon, bottomContainer=$bottomContainer," +
            " topContainer=$topContainer, indexTrackingData=$indexTrackingData," +
            " stickerData=$stickerData)"
    }

    /**
     * Turns one sticker object into a StickerData: for example
     * {"type":"image","layout":{...},"image":{...}} gives StickerData("image", ImageData2,
     * layoutData), while every other shape gives null instead of throwing.
     */
    class StickerDeserializer : JsonDeserializer<Any> {
        companion object {}

        // The sticker's payload sits under the key named by its "type"; its placement comes from "layout".
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Any? {
            try {
                // A JSON array, primitive or null fails this cast, so the let block is skipped and
                // the method returns null.
                val jsonObject = json as? JsonObject
                jsonObject?.let {
                    // If "type" is a JSON null or an object, asString throws, and the catch below
                    // logs the exception.
                    val type = jsonObject.get("type")?.asString
                    if (type != null) {
                        val layout = jsonObject.get("layout")
                        if (layout != null) {
                            // The payload is read from the key named by the type value, so an
                            // image sticker keeps its data under "image"; a missing key gives null
                            // here and Gson parses that to null.
                            val dataJson = jsonObject.get(type)
                            // Only "image" maps to a class; for any other type clazz is null and
                            // the sticker is dropped.
                            val clazz = if (type.equals("image")) ImageData2::class.java else null
                            clazz?.let {
                                val sessionId = AppGlobals.commons.getSessionId()
                                val gsonParser =
                                    BaseGsonParser.getGson(NetworkScope.APP, sessionId)
                                val data = gsonParser.fromJson<ImageData2>(dataJson, clazz)
                                if (data != null) {
                                    val layoutData =
                                        gsonParser.fromJson<StickerData.StickerLayoutData>(
                                            layout,
                                            StickerData.StickerLayoutData::class.java
                                        )
                                    // A StickerData is built only when both the payload and the
                                    // layout parse to non-null values.
                                    if (layoutData != null) {
                                        return StickerData(type, data, layoutData)
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (ex: Exception) {
                // Exceptions are logged here rather than rethrown, so one malformed sticker does
                // not abort parsing of the whole story.
                com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(ex)
            }
            // Every failure path ends here, so the parsed sticker list can hold null entries.
            return null
        }

    }

    /**
     * With this annotation Gson routes every StickerData it reads, including each element of a
     * stickers list, through StickerDeserializer. type is only a constructor parameter and is not
     * kept as a property, and data holds the ImageData2 the deserializer built.
     */
    @JsonAdapter(StickerDeserializer::class)
    class StickerData(type: String, val data: Any, val stickerLayoutData: StickerLayoutData) :
        Serializable {

        /**
         * Holds a sticker's margins, size and rotation; every field is nullable, so keys absent
         * from "layout" stay null.
         */
        class StickerLayoutData(
            @Expose @SerializedName("top_margin") val topMarginPercentage: Float? = null,
            @Expose @SerializedName("left_margin") val leftMarginPercentage: Float? = null,
            @Expose @SerializedName("width_percentage") val stickerWidth: Float? = null,
            @Expose @SerializedName("height_percentage") val stickerHeight: Float? = null,
            @Expose @SerializedName("rotation") val rotation: Float? = null
        ) : Serializable
    }
}
