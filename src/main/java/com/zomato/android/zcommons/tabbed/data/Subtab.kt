/*
 * Gson model for one subtab of a Tab, holding its API call, guided tour, search bar settings,
 * snippets, images, extra data and search parameters. Most fields are private, so from outside
 * only guidedTour and the TabSnippetItemData members are reachable. Tracking fields come from
 * BaseTrackingData.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

class Subtab : BaseTrackingData(), TabSnippetItemData {
    @Expose
    @SerializedName("api_data")
    private var apiData: ApiCallActionData? = null

    @Expose
    @SerializedName("guided_tour")
    var guidedTour: GuidedTour? = null

    @Expose
    @SerializedName("search_bar_object")
    private var searchBarObject: SearchBarData? = null

    @Expose
    @SerializedName("should_hide_search")
    private var shouldHideSearch: Boolean? = null

    /**
     * Non-null with a false default, so a missing key leaves the shimmer off.
     */
    @Expose
    @SerializedName("show_shimmer_on_search")
    private var showShimmerOnSearch: Boolean = false

    @Expose
    @SerializedName("snippets")
    private var snippets: List<SnippetResponseData>? = null

    @Expose
    @SerializedName("bg_image")
    private var bgImage: ImageData2? = null

    @Expose
    @SerializedName("page_type")
    private var pageType: String? = null

    @Expose
    @SerializedName("subtitle")
    private var subtitle: String? = null

    /**
     * Kept as a raw string and not parsed in this class.
     */
    @Expose
    @SerializedName("generic_params")
    private var genericParams: String? = null

    @Expose
    @SerializedName("extra_data")
    private var extraData: ExtraData? = null

    /**
     * Read as a string-to-string map, so JSON values that are not strings are coerced or rejected
     * by Gson.
     */
    @Expose
    @SerializedName("search_params")
    private var searchParams: HashMap<String, String>? = null

    @Expose
    @SerializedName("search_post_body_params")
    private var searchPostBodyParams: String? = null

    @Expose
    @SerializedName("right_image_data")
    private var rightImageData: ImageData2? = null

    @Expose
    @SerializedName("left_image_data")
    private var leftImageData: ImageData2? = null

    /**
     * Defaults to an empty string rather than null when the key is absent, but an explicit JSON
     * null still sets null. The same holds for icon.
     */
    @Expose
    @SerializedName("title")
    private var title: String? = ""

    @Expose
    @SerializedName("icon")
    private var icon: String? = ""

    override var isSelected: Boolean? = null

    /**
     * The getter always returns null, so a subtab never supplies its own click action through
     * TabSnippetItemData.
     */
    override val clickAction: ActionItemData?
        get() = null

    /**
     * Always null, so callers cannot tell subtabs apart by id.
     */
    override val id: String?
        get() = null
}
