/*
 * Sets the search field's hint from a supplied string.
 */
package com.elsavo.app.v2.searchsuggestions

class SearchHintLambda(val activity: HPSearchSuggestionsActivityV2) : ((String)  -> Unit) {
    override fun invoke(it: String) {
        // The argument is appended after "Search ", so "shoes" gives "Search shoes".
        activity.binding.includedListHeader.searchEditText.hint = "Search $it"
    }
}
