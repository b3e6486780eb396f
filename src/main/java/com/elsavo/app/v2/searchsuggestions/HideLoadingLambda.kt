/*
 * Turns a loading signal into a hidden loader.
 */
package com.elsavo.app.v2.searchsuggestions

class HideLoadingLambda(private val activity: HPSearchSuggestionsActivityV2) : ((Boolean) -> Unit) {
    /**
     * The argument is ignored, so every call hides the loader.
     */
    override fun invoke(it: Boolean) {
        activity.showLoading(false)
    }
}
