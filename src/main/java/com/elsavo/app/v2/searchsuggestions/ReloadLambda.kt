/*
 * Refreshes search suggestions whenever it is invoked.
 */
package com.elsavo.app.v2.searchsuggestions

class ReloadLambda(private val activity: HPSearchSuggestionsActivityV2) : ((Boolean) -> Unit) {
    /**
     * The Boolean is ignored; every call triggers a refresh.
     */
    override fun invoke(value: Boolean) {
        activity.viewModel.refreshSuggestions()
    }
}
