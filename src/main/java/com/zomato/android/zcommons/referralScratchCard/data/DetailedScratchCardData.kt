/*
 * Gson-mapped models for a detailed scratch card screen: Container wraps a status, a message and a
 * DetailedScratchCardData response, which in turn nests the top and bottom text containers, the
 * scratch snippet, images, the bottom snippet list, the bottom sheet and the header. The fields
 * are bound by the @SerializedName keys, and @Expose marks them for a Gson instance that filters
 * on that annotation.
 */
package com.zomato.android.zcommons.referralScratchCard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor; a key missing
 * from the JSON keeps its default, for example shouldHideCross stays false, but an explicit JSON
 * null still sets it to null.
 */
data class DetailedScratchCardData(
    @SerializedName("success_action") @Expose val successActionData: ActionItemData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData? = null,
    @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    @SerializedName("snippet_data") @Expose val snippetData: ScratchSnippetData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData2? = null,
    @SerializedName("scratch_threshold") @Expose val scratchThreshold: Int? = null,
    @SerializedName("bottom_snippet_list") @Expose val bottomSnippetList: List<SnippetResponseData>? = null,
    @SerializedName("bottom_sheet_container") @Expose val bottomSheetData: GenericBottomSheetData? = null,
    @SerializedName("should_hide_cross") @Expose val shouldHideCross: Boolean? = false,
    @SerializedName("header") @Expose val pageHeaderData: ScratchCardPageHeaderData? = null,
    @SerializedName("card_bg_animation") @Expose val cardBgAnimation: ImageData2? = null
) : BaseTrackingData(), Serializable {

    /**
     * Response envelope, where a missing "response" key leaves response null, so callers must
     * null-check before reading the card.
     */
    data class Container(
        @SerializedName("status") @Expose val status: String? = null,
        @SerializedName("message") @Expose val message: String? = null,
        @SerializedName("response") @Expose val response: DetailedScratchCardData? = null
    ) : Serializable

    /**
     * Overrides the three text properties of Subtitle2DataProvider, so code written against that
     * interface can read this container directly.
     */
    data class TopContainerData(
        @SerializedName("title") @Expose override val titleData: TextData2? = null,
        @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
        @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData2? = null
    ) : Serializable, Subtitle2DataProvider

    /**
     * Shares the three overridden text properties with TopContainerData and adds a background
     * color and a button.
     */
    data class BottomContainerData(
        @SerializedName("title") @Expose override val titleData: TextData2? = null,
        @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
        @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData2? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("button") @Expose val button: ButtonData? = null
    ) : Serializable, Subtitle2DataProvider
}
