package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

/**
 * Content under the images: a button, a progress bar, a title strip and a subtitle on each side.
 * All parts are optional.
 */
class InfoRailType8BottomContainer(
        @SerializedName("button") @Expose val buttonData: ButtonData? = null,
        @SerializedName("progress_bar") @Expose val progressBar: ProgressBarData? = null,
        @SerializedName("title_container") @Expose val infoRailType8TitleContainer: InfoRailType8TitleContainer? = null,
        @SerializedName("left_subtitle") @Expose val leftTextData: TextData? = null,
        @SerializedName("right_subtitle") @Expose val rightTextData: TextData? = null
) : Serializable
