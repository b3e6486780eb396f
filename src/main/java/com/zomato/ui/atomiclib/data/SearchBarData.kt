/*
 * Describes a search bar from server JSON: its placeholder text or list of placeholders, leading
 * and trailing icons, click action, colours, right-side container and visibility flags. It
 * inherits tracking data and an accessibility description through its supertypes.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.HasContentDescription

data class SearchBarData(
    @SerializedName("placeholder") @Expose val placeHolder: String? = null,
    @SerializedName("placeholders") @Expose val placeHolderItems: List<TextData2>? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("trailing_icon") @Expose val trailingIconData: IconData? = null,
    @SerializedName("leading_icon") @Expose val leadingIcon: IconData? = null,
    @SerializedName("layout_config") @Expose val layoutConfig: SnippetData2? = null,
    @SerializedName("should_show_back_button") @Expose val shouldShowBackButton: Boolean? = false,
    @SerializedName("text") @Expose val searchText: TextData2? = null,
    @SerializedName("accessibility_info") @Expose override val contentDescription:
    AccessibilityVoiceOverData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("right_container_data") @Expose val rightContainerData:
    SearchBarRightContainerData? = null,
    @SerializedName("should_hide_search_bar") @Expose val shouldHideSearchBar: Boolean? = null,
    val requestType: String? = null

) : BaseTrackingData(), HasContentDescription
