/*
 * Holds circle data for ProgressCircleDataType2 in plain, unannotated form. As a data class, its
 * equality and hashing cover all six properties, and only subTitleData must be non-null. The
 * custom toString lists every property under a fixed label.
 */
package com.zomato.ui.lib.data.progress

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData3

import java.io.Serializable

data class ProgressCircleModelV2(
    val progressValue: Float?,
    val titleData: TextData3?,
    val iconData: IconData?,
    val subTitleData: TextData3,
    val activeColor: ColorData?,
    val inactiveColor: ColorData?,
) : Serializable {

    companion object {}

    override fun toString(): String {
        return "ZProgressCircleModel(" +
                "progressValue=$progressValue, " +
                "titleData=$titleData, " +
                "iconData=$iconData, " +
                "subTitleData=$subTitleData, " +
                "activeColor=$activeColor, " +
                "inactiveColor=$inactiveColor" +
                ")"
    }
}
