package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * This class holds the data required to create the page header in ScratchCardDetailData
 * @property leftIcon icon shown at the left of the header
 */
data class ScratchCardPageHeaderData(

    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData? = null

) : Serializable
