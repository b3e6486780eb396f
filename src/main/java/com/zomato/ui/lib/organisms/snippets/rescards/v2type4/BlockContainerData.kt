/*
 * Gson model for a block card with a top element, a bottom element, a click action and
 * accessibility text. Every field defaults to null, so absent JSON keys leave it null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import java.io.Serializable

data class BlockContainerData(
    @SerializedName("top_container")
    @Expose
    val topContainer: BlockElementData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BlockElementData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("accessibility_info")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData? = null
) : BaseTrackingData(), Serializable, HasContentDescription
