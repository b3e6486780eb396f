/*
 * Holds the messages shown for variant edits: errors for a zero price and an empty name, plus an
 * optional validation toast, non-editable notes and a base price info text. Only the first two
 * must be passed; the other four default to null when the object is built in code. Equality and
 * hash cover all six fields.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VariantModifyErrorMessage(
    @Expose
    @SerializedName("nonZeroPriceError")
    val nonZeroPriceError: String?,
    @Expose
    @SerializedName("nonEmptyNameError")
    val nonEmptyNameError: String?,
    @Expose
    @SerializedName("addValidationToast")
    val addValidationToast: String? = null,
    @Expose
    @SerializedName("nonEditableMsg")
    val nonEditableMsg: String? = null,
    @Expose
    @SerializedName("priceNonEditableMsg")
    val priceNonEditableMsg: String? = null,
    @Expose
    @SerializedName("basePriceInfoTxt")
    val basePriceInfoTxt: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VariantModifyErrorMessage) return false

        // Any single differing message makes two instances unequal, including null compared
        // against an empty string.
        if (nonZeroPriceError != other.nonZeroPriceError) return false
        if (nonEmptyNameError != other.nonEmptyNameError) return false
        if (addValidationToast != other.addValidationToast) return false
        if (nonEditableMsg != other.nonEditableMsg) return false
        if (priceNonEditableMsg != other.priceNonEditableMsg) return false
        if (basePriceInfoTxt != other.basePriceInfoTxt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nonZeroPriceError?.hashCode() ?: 0
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a missing name error
        // folds in as 0, just like the other fields. With every field null, the result is 0.
        result = 31 * result + nonEmptyNameError.hashCode()
        result = 31 * result + (addValidationToast?.hashCode() ?: 0)
        result = 31 * result + (nonEditableMsg?.hashCode() ?: 0)
        result = 31 * result + (priceNonEditableMsg?.hashCode() ?: 0)
        result = 31 * result + (basePriceInfoTxt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VariantModifyErrorMessage(nonZeroPriceError=$nonZeroPriceError, nonEmptyNameError=$nonEmptyNameError, addValidationToast=$addValidationToast, nonEditableMsg=$nonEditableMsg, variantNonEditableMsg=$priceNonEditableMsg, basePriceInfoTxt=$basePriceInfoTxt)"
    }
}
