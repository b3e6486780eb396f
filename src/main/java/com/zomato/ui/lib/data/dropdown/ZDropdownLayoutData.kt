/*
 * Holds the parsed description of a dropdown form field: its hint and error texts, the option list
 * with the currently selected keys, multi-select chip styling, and an optional dynamic search
 * source. Most properties map a JSON name through Gson annotations. The three trailing constructor
 * properties and the class-body properties are plain state held on the object. A few getters and a
 * setter expose a second name over the same backing values, so callers may use either name.
 */
package com.zomato.ui.lib.data.dropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.textfield.FormField
import java.io.Serializable

data class ZDropdownLayoutData @JvmOverloads constructor(
    @Expose @SerializedName("hint") val hint: String? = null,
    @Expose @SerializedName("extra_hint") val extraHint: String? = null,
    @Expose @SerializedName("options") var options: ArrayList<ZDropdownOptionsData>? = null,
    @Expose @SerializedName("option_selected_id") var optionsSelectedID: ArrayList<String>? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("force_dirty") val shouldForceDirty: Boolean? = null,
    @Expose @SerializedName("input_type") val inputType : String? = null,
    @Expose @SerializedName("is_optional") val isOptional: Boolean? = true,
    @Expose @SerializedName("value") val text: TextData? = null,
    @Expose @SerializedName("error_text") val errorText: String? = null,
    @Expose @SerializedName("ime_action") val imeAction: String? = null,
    @Expose @SerializedName("should_show_shake_animation") private val shouldShowShakeAnimation: Boolean? = true,
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("validation_regex") val validationRegex: String? = null,
    @Expose @SerializedName("error_text_color") val errorTextColor : ColorData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("multi_selection_config") val multiSelectionConfig: MultiSelectionConfig?=null,
    @Expose @SerializedName("error_data") val errorData : TextData? = null,
    @Expose @SerializedName("default_selected") var isDefaultSelected : Boolean? = null,
    @Expose @SerializedName("allow_user_input") var isUserInputAllowed: Boolean? = null,
    @Expose @SerializedName("dynamic_search") var dynamicSearchData: DynamicSearchData? = null,
    var isValid: Boolean? = true,
    var isValueChanged: Boolean = false,
    var layoutConfigData: LayoutConfigData? = null,
) : FormField , Serializable {
    // The selected option keys, as the dropdown views read and set them.
    var optionsSelectedId: ArrayList<String>?
        get() = optionsSelectedID
        set(value) {
            // This writes the constructor property itself, so both names refer to the same list
            // afterwards.
            optionsSelectedID = value
        }

    // There is no backing field here, so this always returns the current dynamicSearchData,
    // including after reassignment.
    val dynamicSearch: DynamicSearchData?
        get() = dynamicSearchData

    // This is a read-only view of isDefaultSelected and follows later changes to it.
    val defaultSelected: Boolean?
        get() = isDefaultSelected

    // The field's label, shown above the selected chips.
    @Expose @SerializedName("title") var title: TextData? = null

    // Fetch the options as soon as the field is bound, before any typing.
    @Expose @SerializedName("fetch_on_load") var fetchOnLoad: Boolean? = null

    // Label shown once options are picked; each "@" stands for the number picked.
    @Expose @SerializedName("custom_label") var customLabel: String? = null

    // This is the response of an options fetch: an APICallMultiActionResponse plus the option
    // list, which is private and so has no public property.
    data class FetchOptionsApiData @JvmOverloads constructor(
        @Expose @SerializedName("options") private val options: List<ZDropdownOptionsData>? = null
    ): APICallMultiActionResponse(), Serializable

    // titleFont has no default, so every generated constructor overload still requires it.
    data class MultiSelectionConfig @JvmOverloads constructor(
        @Expose @SerializedName("pill_bgcolor") val chipBgColor: ColorData? = null,
        @Expose @SerializedName("title_color") val titleColor: ColorData? = null,
        @Expose @SerializedName("title_font") val titleFont: TextSizeData,
        @Expose @SerializedName("right_icon") val chipRightIcon: IconData? = null
    ) : Serializable

    // apiData describes the call that searches for options, and preSelectedOptions lists the
    // entries to treat as already chosen.
    data class DynamicSearchData @JvmOverloads constructor(
        @Expose
        @SerializedName("api_data")
        val apiData: ApiCallActionData? = null,

        @Expose
        @SerializedName("preselected_options")
        val preSelectedOptions: List<ZDropdownOptionsData>? = null,
    ): Serializable
}
