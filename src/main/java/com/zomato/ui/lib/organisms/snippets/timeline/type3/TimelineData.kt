/*
 * Describes one entry of a timeline list as parsed from JSON: rows of subtitles stacked
 * vertically, an anchor config, a right icon, instruction buttons, a checkbox with its background
 * color and a bottom separator.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Satisfies Identifiable through the id property; every field is nullable and defaults to null,
 * and only anchorConfig is a var, so it alone can be replaced after construction.
 */
class TimelineData(
        @Expose
        @SerializedName("id")
        override val id: String? = null,
        @SerializedName("vertical_subtitles")
        @Expose
        val verticalSubtitles: List<SubtitleRow>? = null,
        @SerializedName("anchor_config")
        @Expose
        var anchorConfig: AnchorConfig? = null,
        @SerializedName("right_icon")
        @Expose
        val rightIcon: IconData? = null,
        @SerializedName("instructions_data")
        @Expose
        val instructionsData: InstructionData? = null,
        @SerializedName("checkbox")
        @Expose
        val checkBox: CheckBoxData? = null,
        @SerializedName("checkbox_bg_color")
        @Expose
        val checkBoxBgColor: ColorData? = null,
        @SerializedName("bottom_separator")
        @Expose
        val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable, Identifiable
