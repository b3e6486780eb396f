/*
 * Button in an action sheet made of a title, subtitle, icon and click action, usable as a list
 * snippet and carrying tracking data.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ActionSheetButtonData(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData2? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("icon") var icon: IconData? = null
) : BaseTrackingData(), SnippetItem
