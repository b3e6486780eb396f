/*
 * Holds the data for a scratch-card blocker snippet and extends BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ScratchCardBlockerDataType1(

    @SerializedName("snippet_id")
    @Expose
    private val snippetId: String? = null,

    @SerializedName("image")
    @Expose
    private val image: ImageData? = null,

    @SerializedName("bg_animation")
    @Expose
    private val bgAnimationData: AnimationData? = null,

    val snippetData: SnippetItem? = null,

    val snippetResponseData: SnippetResponseData? = null,

    val layoutConfigData: LayoutConfigData = LayoutConfigData()

) : BaseTrackingData()
