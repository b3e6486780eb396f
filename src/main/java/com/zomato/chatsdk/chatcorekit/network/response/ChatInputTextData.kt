/*
 * Gson-mapped settings for a chat text input field, plus a mutable currentText that the
 * Validatable checks read. equals, hashCode and toString cover only the ten JSON-backed fields, so
 * two instances with different typed text still compare equal. isValid and isEmpty look only at
 * currentText, checking it against the length and regex limits, so currentText has to be set
 * before either call gives a meaningful answer.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

class ChatInputTextData(
    @SerializedName("placeholder") @Expose val hint: TextData2?,
    @SerializedName("input_type") @Expose val inputType: String?,
    @SerializedName("is_inactive") @Expose val isDisabled: Boolean?,
    @SerializedName("value") @Expose val valueText: TextData2?,
    @SerializedName("min_lines") @Expose val minLines: Int?,
    @SerializedName("max_lines") @Expose val maxLines: Int?,
    @SerializedName("min_text_length") @Expose val minTextLength: Int?,
    @SerializedName("max_text_length") @Expose val maxTextLength: Int?,
    @SerializedName("validation_regex") @Expose val validationRegex: String?,
    @SerializedName("meta_data") @Expose val metaData: Map<String, String>? = null,
) : Validatable {
    // The JSON key names, under which callers read these fields.
    val placeholder: TextData2? get() = hint

    /**
     * Text the user has typed; it is null until set, and it is left out of equals and hashCode.
     */
    @JvmField
    var currentText: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatInputTextData) return false

        if (hint != other.hint) return false
        if (inputType != other.inputType) return false
        if (isDisabled != other.isDisabled) return false
        if (valueText != other.valueText) return false
        if (minLines != other.minLines) return false
        if (maxLines != other.maxLines) return false
        if (minTextLength != other.minTextLength) return false
        if (maxTextLength != other.maxTextLength) return false
        if (validationRegex != other.validationRegex) return false
        if (metaData != other.metaData) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver yields 0 for null, so this step behaves like
        // the ?: 0 steps below.
        var result = hint.hashCode()
        result = 31 * result + (inputType?.hashCode() ?: 0)
        result = 31 * result + (isDisabled?.hashCode() ?: 0)
        result = 31 * result + (valueText?.hashCode() ?: 0)
        result = 31 * result + (minLines?.hashCode() ?: 0)
        result = 31 * result + (maxLines?.hashCode() ?: 0)
        result = 31 * result + (minTextLength?.hashCode() ?: 0)
        result = 31 * result + (maxTextLength?.hashCode() ?: 0)
        result = 31 * result + (validationRegex?.hashCode() ?: 0)
        result = 31 * result + (metaData?.hashCode() ?: 0)
        return result
    }

    /**
     * True only for a non-null empty string: null or whitespace-only text counts as not empty.
     */
    override fun isEmpty(): Boolean {
        return currentText?.isEmpty() == true
    }

    override fun isValid(): Boolean {
        // Length is measured after trimming and null counts as 0, so with minTextLength 3 the text
        // "  ab  " gives 2 and fails.
        val len = currentText?.trim()?.length ?: 0
        if (minTextLength != null && len < minTextLength) {
            return false
        }

        if (maxTextLength != null && len > maxTextLength) {
            return false
        }

        if (validationRegex != null) {
            // Null or blank text skips the regex and passes. Otherwise the untrimmed text must
            // match the whole pattern, and a malformed pattern makes toRegex throw.
            val value = currentText?.takeIf { it.isNotBlank() } ?: return true
            return validationRegex.toRegex().matches(value)
        }
        return true
    }

    override fun toString(): String {
        return "ChatInputTextData(hint=$hint, inputType=$inputType, isDisabled=$isDisabled, valueText=$valueText, minLines=$minLines, maxLines=$maxLines, minTextLength=$minTextLength, maxTextLength=$maxTextLength, validationRegex=$validationRegex, metaData=$metaData)"
    }
}
