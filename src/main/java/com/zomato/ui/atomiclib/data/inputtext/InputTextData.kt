/*
 * Models a text input field sent by the server, with its id, flags, type, texts, validation regex,
 * field name and length limit. Gson fills it through the keys below, and the secondary constructor
 * builds a new instance from another one.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep their defaults; the id is accepted under either "id" or "identifier".
 */
open class InputTextData(
    @SerializedName(
        value = "id",
        alternate = ["identifier"],
    )
    @Expose
    val id: String? = null,
    @SerializedName("is_inactive")
    @Expose
    val isDisabled: Boolean? = false,
    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null,
    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,
    @SerializedName("placeholder")
    @Expose
    val hint: TextData2? = null,
    @SerializedName("error_text")
    @Expose
    val errorText: TextData2? = null,
    @SerializedName("help_text")
    @Expose
    val helpText: TextData2? = null,
    @SerializedName("value")
    @Expose
    val valueText: TextData2? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData2? = null,
    @SerializedName("validation_regex")
    @Expose
    val validationRegex: String? = null,
    @SerializedName("field_name")
    @Expose
    val fieldName: String? = null,
    @SerializedName("default_selected")
    @Expose
    val isSelected: Boolean? = null,
    @SerializedName("max_text_length")
    @Expose
    val maxLength: Int? = null,
) : BaseSnippetData(), Serializable {
    /**
     * Copies each field by reference, so the TextData2 objects are shared with the source; with
     * null data every field is null except isDisabled, which becomes false, as it also does when
     * data has a null isDisabled.
     */
    constructor(data: InputTextData?) : this(
        id = data?.id,
        isDisabled = data?.isDisabled ?: false,
        isOptional = data?.isOptional,
        inputType = data?.inputType,
        hint = data?.hint,
        errorText = data?.errorText,
        helpText = data?.helpText,
        valueText = data?.valueText,
        validationRegex = data?.validationRegex,
        fieldName = data?.fieldName,
        isSelected = data?.isSelected,
        maxLength = data?.maxLength,
        titleData = data?.titleData,
    ) {
        // Passes the source to BaseSnippetData's tracking extraction; this step is skipped when
        // data is null.
        if (data != null) extractAndSaveBaseTrackingData(data)
    }
}
