/*
 * Holds one tab of a type-5 tab snippet row, parsed with Gson from keys such as is_selected,
 * title, image, click_action and identifier. The JSON key image or top_image fills topImage,
 * whichever is present. Properties after wrapCustomViewWidth, such as title, icon, tabData,
 * queryParams and curatedChildRvItems, carry no Gson annotations and are passed in through the
 * constructor instead. The class plugs into the generic tab machinery by overriding isSelected,
 * titleData, clickAction, id and secondaryClickActions from InteractiveBaseSnippetData,
 * TitleProvider and TabSnippetItemData.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every constructor property is nullable with a null default except shouldShowShimmerOnSearch,
 * which defaults to false, so a missing key just leaves the default. isSelected, topImage,
 * wrapCustomViewWidth and subTabConfig are var, so they can be changed on an existing instance
 * without copy(). tabConfig is declared in the body rather than the constructor, so the generated
 * equals, hashCode, toString and copy ignore it, and a copy() starts with tabConfig null.
 */
data class TabSnippetItemDataType5(
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName(value = "image", alternate = ["top_image"])
    var topImage: ImageData2? = null,
    @Expose
    @SerializedName("leading_image")
    val leftImage: ImageData2? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("identifier")
    override val id: String? = null,
    @Expose
    @SerializedName("page_type")
    private var pageType: String? = null,
    @Expose
    @SerializedName("sub_tab_param")
    private var subTabParams: HashMap<String, String>? = null,
    @Expose
    @SerializedName("extra_data")
    private var extraData: ExtraData? = null,
    @Expose
    @SerializedName("search_bar_object")
    private val searchBarData: SearchBarData? = null,
    @Expose
    @SerializedName("should_hide_search")
    private var shouldHideSearch: Boolean? = null,
    @Expose
    @SerializedName("show_shimmer_on_search")
    private val shouldShowShimmerOnSearch: Boolean = false,
    @Expose
    @SerializedName("search_post_body_params")
    private val searchPostBodyParams: String? = null,
    @Expose
    @SerializedName("api_data")
    private var apiData: ApiCallActionData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("snippets")
    private val snippets: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagSnippetData? = null,
    @Expose
    @SerializedName("wrap_custom_view_width")
    var wrapCustomViewWidth: Boolean? = null,
    val title: String? = null,
    val icon: String? = null,
    val leftImageData: ImageData2? = null,
    val rightImageData: ImageData2? = null,
    var subTabConfig: TabConfig? = null,
    val tabData: TabSnippetItemTabData? = null,
    val queryParams: HashMap<String, String>? = null,
    val pageImage: ImageData2? = null,
    val curatedChildRvItems: List<SnippetItem>? = null
) : InteractiveBaseSnippetData(),
    TitleProvider, TabSnippetItemData {
    /**
     * The config of the tab row the item sits in, set by the row's builder.
     */
    var tabConfig: TabConfig? = null
}
