/*
 * Describes one image-text snippet as Gson reads it from JSON: a title, two subtitles, a top
 * container, an image-bearing left container and a stepper-bearing right container, plus click
 * actions, a background colour and an id. The container classes nest inside it.
 * StepperDataProvider lifts the stepper out of the right container, so stepper code needs no
 * knowledge of the container. Every field is optional and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.StepperDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

data class V4ImageTextSnippetType9Data(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("subtitle1")
        @Expose
        override val subtitleData: TextData? = null,

        @SerializedName("subtitle2")
        @Expose
        override val subtitle2Data: TextData? = null,

        @SerializedName("left_container")
        @Expose
        val leftContainer: LeftContainerData? = null,

        @SerializedName("right_container")
        @Expose
        val rightContainer: RightContainerData? = null,

        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData? = null,

        @SerializedName("secondary_click_actions")
        @Expose
        override val secondaryClickActions: List<ActionItemData>? = null,

        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,

        @SerializedName(value = "identifier", alternate = ["id"])
        @Expose
        override val id: String? = null,

        @SerializedName("top_container")
        @Expose
        val topContainerData: TopContainerData? = null,

        @JvmField
        val layoutConfigData: LayoutConfigData? = null,
) : InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem, BackgroundColorProvider,
        Identifiable, Subtitle2DataHolder, StepperDataProvider {
    /**
     * Null when either the right container or its stepper is absent; for example, JSON with no
     * "right_container" key gives null.
     */
    override val stepperData get() = rightContainer?.stepper

    /** [leftContainer] under the name the view reads it by. */
    val leftContainerData: LeftContainerData?
        get() = leftContainer

    /** [rightContainer] under the name the view reads it by. */
    val rightContainerData: RightContainerData?
        get() = rightContainer
}
