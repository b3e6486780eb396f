/*
 * Holds a full-page animation's configuration, read by Gson from the annotated JSON names and
 * passed to FullPageAnimationActivity as a Serializable intent extra. The activity requires
 * animation and compares pageID with dismiss events; the last two fields carry no Gson
 * annotations.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class FullPageAnimationData(
    @Expose @SerializedName("animation")
    val animation: AnimationData? = null,

    @Expose @SerializedName("bg_color")
    val bgColorData: ColorData? = null,

    @Expose @SerializedName("page_id")
    val pageID: String? = null,

    @Expose @SerializedName("dismiss_action_list")
    val dismissActionList: List<ActionItemData>? = null,

    val shouldFireRestartEvent: Boolean? = null,

    val pageCustomData: PageCustomData? = null,

): Serializable
