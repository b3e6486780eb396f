/*
 * Describes a story's bottom bar: a title, an alternate title, an icon and a click action, each
 * nullable and read by Gson from its JSON key. The click action overrides an inherited member, so
 * callers of the parent contract receive it.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class ZStoryBottomContainer(
    @SerializedName("title") @Expose
    val title: TextData? = null,
    @SerializedName("alt_title") @Expose
    val altTitle: TextData? = null,
    @SerializedName("icon") @Expose
    val icon: IconData? = null,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null
): BaseTrackingData(), Serializable, BorderHolder
