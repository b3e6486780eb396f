/*
 * A sealed set of chooser payloads whose only variant picks a country by its code.
 */
package com.application.services.uikit.snippet

sealed class ChooserSnippetData(open val id: String?) {

    data class CountryChooser(
            override val id: String?,
            val countryCode: String?,
            ) : ChooserSnippetData(id)
}
