package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider as TitleSubtitleDataHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * This class holds the data for top container in ScratchCardDetailData
 * @property titleData title text data
 * @property subtitleData subtitle text data
 * @property subtitle2Data second subtitle text data
 */
data class ScratchCardTopContainer(

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData2? = null

) : Serializable, TitleSubtitleDataHolder
