/*
 * Holds a swipe button's titles for the swiped and unswiped states, its background and highlight
 * colors, media and click action, all read from exposed JSON keys; it extends BaseTrackingData and
 * gives value equality over those six private fields.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media

class UnlockButtonData (
    @Expose
    @SerializedName("swipe_title")
    private val swipeTitle: TextData2? = null,
    @Expose
    @SerializedName("unswipe_title")
    private val unSwipeTitle: TextData2? = null,
    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,
    @Expose
    @SerializedName("highlight_color")
    private val highlightColor: ColorData? = null,
    @Expose
    @SerializedName("media")
    private val media: Media? = null,
    @Expose
    @SerializedName("click_action")
    private val clickAction: ActionItemData? = null

) : BaseTrackingData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Comparing runtime classes, rather than using an is check, keeps an instance of any
        // subclass from equaling a plain UnlockButtonData; a null other also fails here.
        if (javaClass != other?.javaClass) return false

        other as UnlockButtonData

        // Only the six constructor fields are compared; nothing held by BaseTrackingData affects
        // equality.
        if(swipeTitle != other.swipeTitle) return false
        if(unSwipeTitle != other.unSwipeTitle) return false
        if(bgColor != other.bgColor) return false
        if(highlightColor != other.highlightColor) return false
        if(media != other.media) return false
        if(clickAction != other.clickAction) return false


        return true
    }

    /**
     * Mirrors equals field by field, folding each hash with 31 and using 0 for null, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = swipeTitle?.hashCode()?:0
        result = 31 * result +(unSwipeTitle?.hashCode()?:0)
        result = 31 * result + (bgColor?.hashCode()?:0)
        result = 31 * result + (highlightColor?.hashCode()?:0)
        result = 31 * result + (media?.hashCode()?:0)
        result = 31 * result + (clickAction?.hashCode()?:0)

        return result
    }

    override fun toString(): String {
        return "UnlockButtonData(swipeTitle=$swipeTitle, unSwipeTitle=$unSwipeTitle, bgColorData=$bgColor, highlightColorData=$highlightColor, media=$media, clickAction=$clickAction)"
    }


}
