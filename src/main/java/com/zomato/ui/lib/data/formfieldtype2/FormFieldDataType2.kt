/*
 * Models a form snippet read from JSON by Gson: a header, title and subtitle, a list of input
 * fields, a bottom container, and styling and behavior flags mapped by serialized name. The
 * @JvmField constructor properties and the two body vars have no @Expose, so they hold client
 * state such as collected input, validity and the current error. The spacing config is private and
 * is reached only through getSpacingConfigData and the SpacingConfigListener setter.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigListener
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. A reflective
 * parser that uses it starts inputData as an empty map and isValid as false rather than null.
 * Because the class is Serializable, any values placed in inputData or jsonObject must themselves
 * be serializable for Java serialization to succeed.
 */
class FormFieldDataType2(
    @Expose @SerializedName("header_data") val headerData: HeaderData? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("input_fields") val inputFields: ArrayList<FormFieldData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("should_add_inside_template") private val shouldAddInsideTemplate: Boolean? = null,
    @Expose @SerializedName("bottom_separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("show_error_on_focus_change") val showErrorOnFocusChange: Boolean? = null,
    @Expose @SerializedName("orientation") val orientation: String? = null,
    @Expose @SerializedName("bottom_container_data") val bottomContainerData: FormFieldType2BottomContainer? = null,
    @Expose @SerializedName("spacing_config") private var spacingConfigData: SpacingConfigData? = null,
    @JvmField val inputData: HashMap<String, @JvmSuppressWildcards Any>? = HashMap(),
    @JvmField var isValid: Boolean? = false,
    @JvmField var jsonObject: HashMap<String, @JvmSuppressWildcards Any>? = null,
    @JvmField var allMandatoryFieldsFilled: Boolean? = null,
    @JvmField val layoutConfigData: LayoutConfigData? = null,
    @JvmField val shouldStringifyInputData: Boolean? = false,
    @JvmField var shouldNotifyFocusChange: Boolean? = null
) : BaseSnippetData(), TitleSubtitleData, SnippetItem, Serializable, BackgroundColorProvider, Identifiable, SpacingConfigListener {

    // Set by the form sheet when the server flags one of this snippet's fields
    // (toggle_form_field_type_2_error_state).
    var errorState: ToggleFormFieldType2ErrorState? = null
    // Runtime flag that starts false on each instance and has no @Expose or serialized name.
    var showingErrorToast: Boolean = false

    // The property is private, so no getter is generated; this function is the public read path.
    fun getSpacingConfigData(): SpacingConfigData? = spacingConfigData

    // Replaces the stored config outright. Passing null clears it, and getSpacingConfigData then
    // returns null.
    override fun setSpacingConfig(data: SpacingConfigData?) {
        spacingConfigData = data
    }
}
