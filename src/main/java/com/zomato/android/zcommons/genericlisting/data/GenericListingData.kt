package com.zomato.android.zcommons.genericlisting.data

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericlisting.utils.LoadingState
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel
import java.io.Serializable

/**
 * Response of a generic listing page. Snippets come either at the top level or inside layout; a
 * page with neither counts as an error.
 */
data class GenericListingData(
    @Expose @SerializedName("results") val snippets: List<SnippetResponseData>? = null,
    @Expose @SerializedName("layout") val layout: Layout? = null,
    @Expose @SerializedName("header") val headerData: HeaderData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("bottom_button") val bottomButtonData: BottomButtonContainer? = null,
    @Expose @SerializedName("blocker_items") val blockerItems: List<BlockerItemData>? = null,
    @Expose @SerializedName("page_metadata") val pageMetadata: String? = null,
    @Expose @SerializedName("has_more") val canLoadMore: Boolean? = null,
    @Expose @SerializedName("curation_config") val curationConfig: Boolean? = null
) : BaseTrackingData(), Serializable {

    /**
     * Page layout: header, pull to refresh, polling state and the snippets of the page.
     */
    data class Layout(
        @Expose @SerializedName("header") val header: HeaderData? = null,
        @Expose @SerializedName("pull_to_refresh") val pullToRefresh: PullToRefreshModel? = null,
        @Expose @SerializedName("loading_state") val loadingState: LoadingState? = null,
        @Expose @SerializedName("results") val snippets: List<SnippetResponseData>? = null
    ) : Serializable
}
