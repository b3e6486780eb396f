/*
 * Holds one radio option of a type-1 filter, filled by Gson from the serialized keys on its
 * annotated fields. It implements FilterBaseData and extends BaseTrackingData, so one object
 * carries both filter state and tracking data. isApplied, isDisabled, bgColor, spanLayoutConfig
 * and showShimmer are var, so click handling such as RadioClickListener changes isApplied in place
 * on the shared instance.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class FilterType1RadioItemData(
        @SerializedName("id")
        @Expose
        override val id: String? = null,
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("cross_icon")
        @Expose
        private val crossIcon: IconData? = null,
        @SerializedName("elevation")
        @Expose
        private val elevation: Float? = null,
        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData? = null,
        @SerializedName("post_key")
        @Expose
        override val postKey: String? = null,
        @SerializedName("is_applied")
        @Expose
        override var isApplied: Boolean? = null,
        @SerializedName("is_disabled")
        @Expose
        override var isDisabled: Boolean? = null,
        @SerializedName("color_config")
        @Expose
        private val colorConfig: FilterItemColorConfig? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,
        @SerializedName("corner_radius")
        @Expose
        private val cornerRadius: Int? = null,
        override val secondaryClickActions: List<ActionItemData?>? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null,
        val shouldInvisible: Boolean? = null,
        override val sectionId: String? = null,
        override var showShimmer: Boolean? = null
) : BaseTrackingData(), FilterBaseData {
    /**
     * Declared in the body rather than the constructor, so groupState takes no part in the
     * generated equals, hashCode, copy or toString.
     */
    override var groupState: Boolean? = null
}
