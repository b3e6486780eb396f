/*
 * Gathers everything a scratch card detail screen needs, extending BaseTrackingData so the card
 * carries tracking data. Most fields map to JSON keys through @Expose and @SerializedName. The
 * first four fields carry no Gson annotations, and overlayContainer and copyContainer are var, so
 * they can be reassigned after construction.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.OverlayContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * amount defaults to 0 and shouldHideCross to false, but both stay nullable because an explicit
 * JSON null still overwrites the default. piggybackNetworkData is typed Any?, so readers must cast
 * it.
 */
data class ScratchCardDetailData(

    var overlayContainer: OverlayContainerData? = null,
    var copyContainer: ScratchCardCopyContainer? = null,

    val scratchCardSnippetData: V2ImageTextSnippetDataType40? = null,
    val piggybackNetworkData: Any? = null,

    @Expose
    @SerializedName("amount")
    val amount: Int? = 0,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: ScratchCardBottomContainer? = null,

    @Expose
    @SerializedName("top_container")
    val topContainer: ScratchCardTopContainer? = null,

    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null,

    @Expose
    @SerializedName("data")
    val revealedData: RevealedStateDataContainer? = null,

    @Expose
    @SerializedName("snippet_data")
    val snippetData: ScratchSnippetData? = null,

    @Expose
    @SerializedName("scratch_threshold")
    val scratchThreshold: Int? = null,

    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData2? = null,

    @Expose
    @SerializedName("bottom_snippet_list")
    val bottomSnippetList: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("bottom_sheet_container")
    val bottomSheetData: GenericBottomSheetData? = null,

    @Expose
    @SerializedName("should_hide_cross")
    val shouldHideCross: Boolean? = false,

    @Expose
    @SerializedName("header")
    val pageHeaderData: ScratchCardPageHeaderData? = null,

    @Expose
    @SerializedName("card_bg_animation")
    val cardBgAnimation: ImageData2? = null,

    @Expose
    @SerializedName("scratch_card_version")
    val scratchCardVersion: String? = null

) : BaseTrackingData(), Serializable {

    // This empty companion object lets extension functions be declared on
    // ScratchCardDetailData.Companion.
    companion object
}
