/*
 * Holds the data for the type-4 timer snippet, which Gson fills from the JSON keys named in
 * @SerializedName. It marks the snippet as interactive, a list item and animatable. The nested
 * container groups the timer's background colour, texts, expiry timestamp and completion action.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.RoundedButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

data class TimerSnippetDataType4(
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("title") @Expose val titleData: TextData2? = null,
    @SerializedName("button") @Expose val buttonData: RoundedButtonData? = null,
    @SerializedName("bottom_left_tag") @Expose val bottomLeftTagData: TagSnippetData? = null,
    @SerializedName("middle_container") @Expose val middleContainer: List<TagSnippetData>? = null,
    @SerializedName("timer_container_data") @Expose val timerContainerData: TimerContainerData? = null,
    @SerializedName("snippet_bg_color") @Expose val snippetBGColorData: ColorData?,
    @SerializedName("border_color") @Expose val snippetBorderColor: ColorData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>?,
) : InteractiveBaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    RvDataMarker
{
    // Every field has a default: expiredTimeStamp defaults to 0 and the others to null.
    // timerCompletedActionList holds a single ActionItemData.
    data class TimerContainerData(
        @SerializedName("bg_color") @Expose val bgColorData: ColorData?=null,
        @SerializedName("title") @Expose val titleData: TextData2?=null,
        @SerializedName("timer_title") @Expose val timerTitleData: TextData2?=null,
        @SerializedName("expired_timestamp") @Expose val expiredTimeStamp: Long? = 0,
        @SerializedName("timer_complete_action") @Expose val timerCompletedActionList: ActionItemData? = null
    ): Serializable
}
