/*
 * Holds a phone-number form field as read from JSON: country ISD code and flag, the entered value,
 * limits, a validation regex and error and help texts. Properties without a SerializedName, such
 * as inputData, isValid and requestObject, carry state kept on the client. requestObject pairs the
 * number with its ISD code as a PhoneNumberDataStateInfo.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.textfield.FormField
import java.io.Serializable
import java.util.HashMap

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Nullable flags
 * default to non-null values: isOptional, enableCountryPicker and isReadOnly to false, and isValid
 * to true. As a data class, equals, hashCode and copy cover every listed property, including
 * mutable ones such as value and isValid.
 */
data class PhoneNumberData(
    @SerializedName("country_isd_code") @Expose var countryIsdCode: Int? = null,
    @SerializedName("country_flag_url") @Expose var countryFlagUrl: String? = null,
    @SerializedName("should_show_country_selector") @Expose private var shouldShowCountrySelector : Boolean? = null,
    @SerializedName("value") @Expose var value: TextData? = null,
    @SerializedName("right_icon") @Expose private var rightIcon: IconData? = null,
    @SerializedName("is_inactive") @Expose val isInactive: Boolean? = null,
    @SerializedName("max_length") @Expose val maxLength: Int? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("help_text") @Expose val helpText: TextData? = null,
    @SerializedName("error_text") @Expose val errorText: TextData? = null,
    @SerializedName("contact_id") @Expose private var contactId: TextData? = null,
    @SerializedName("is_optional") @Expose val isOptional: Boolean? = false,
    @SerializedName("validation_regex") @Expose val validationRegex: String? = null,
    @SerializedName("enable_country_picker") @Expose var enableCountryPicker: Boolean? = false,
    @SerializedName("ime_action") @Expose val imeAction: String? = null,
    val inputData: HashMap<String, Any?> = hashMapOf(),
    var isValid: Boolean? = true,
    var requestObject: PhoneNumberDataStateInfo? = null,
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
    @SerializedName("initial_error_text") @Expose var initialErrorText: TextData? = null,
    @SerializedName("is_read_only") @Expose val isReadOnly: Boolean? = false,
    val countryCodeChangeable: Boolean = false,
    val focusedBoxStrokeColor: ColorData? = null) : BaseTrackingData(), SnippetItem, FormField, Serializable {
    // Only initialErrorText is reset here; errorText, helpText and isValid keep their current
    // values.
    fun clearInitialErrorText() {
        initialErrorText = null
    }
}
