package com.zomato.ui.lib.organisms.snippets.timer.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "timer_snippet_type_5": a title with a countdown to expiredTimestamp (epoch
 * millis); the snippet's tap hands over clickAction, the countdown's end timerCompletedAction.
 */
class TimerSnippetDataType5 : BaseSnippetData(), SnippetItem {
    @SerializedName("title")
    @Expose
    val title: TextData2? = null

    @SerializedName("expired_timestamp")
    @Expose
    val expiredTimestamp: Long? = null

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

    @SerializedName("timer_complete_action")
    @Expose
    val timerCompletedAction: ActionItemData? = null
}
