/*
 * Holds the state of a phone-number input row: a switchable type, phone and dialing-code values
 * with their keys, and a map of digit limits. From these it derives how many digits the input may
 * take.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.PayloadHolder

data class PhoneInputData(
        val id: String?,
        val placeholder: String?,
        val mobilePlaceholder: String?,
        val landlinePlaceholder: String?,
        var type: String = "mobile",
        var phoneValue: String?,
        val phoneKey: String?,
        var codeValue: String?,
        val codeKey: String?,
        val defaultCodeValue: String,
        val isSwitchingEnabled: Boolean = true,
        val extraData: Any?,
        val limitsMap: Map<String, Int> = mapOf("mobile" to 15, "landline" to 8),
        val isStdVisible: Boolean,
) : ListItem, LayoutConfigurable by ConfigHolder(), HasPairs by PayloadHolder() {
    /**
     * Computed once at construction, so later changes to the var fields type, phoneValue and
     * codeValue do not move the row's key.
     */
    private val fallbackId: String = hashCode().toString()

    /**
     * A null id falls back to hashCode() taken at construction. A blank id is kept as it is.
     */
    override fun getItemId(): String = id ?: fallbackId

    val maxDigits: Int
        get() {
            // Type matching is exact and case-sensitive, so a type such as "Mobile" matches
            // neither branch and gets 15.
            return if (type == "mobile") {
                // A null codeValue falls back to defaultCodeValue. For example, codeValue null
                // with defaultCodeValue "+91" still gives 10.
                val currentCode = codeValue ?: defaultCodeValue
                val baseLimit = limitsMap[type] ?: 15
                // "+91" overrides limitsMap entirely. With the default map, a mobile type with
                // code "+1" gives 15, while "+91" gives 10.
                if (currentCode == "+91") {
                    10
                } else {
                    baseLimit
                }
            } else if (type == "landline") {
                // A limitsMap without a "landline" entry falls back to 8.
                limitsMap[type] ?: 8
            } else 15
        }
}
