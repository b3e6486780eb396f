/*
 * Bottom area of one info rail type 8 state: an optional button, progress bar, title container and
 * left and right subtitles, each null when its key is absent. The click listener reads button's
 * isActionDisabled flag to choose between shaking the icons and reporting the click.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

class InfoRailType8BottomContainer(
        @SerializedName("button") @Expose val button: ButtonData? = null,
        @SerializedName("progress_bar") @Expose val progressBar: ProgressBarData? = null,
        @SerializedName("title_container") @Expose val titleContainer: InfoRailType8TitleContainer? = null,
        @SerializedName("left_subtitle") @Expose val leftSubtitle: TextData? = null,
        @SerializedName("right_subtitle") @Expose val rightSubtitle: TextData? = null
) : Serializable
