/*
 * Forwards a loading flag straight to the activity's loader.
 */
package com.elsavo.app.v2.searchsuggestions

class LoadingStateLambda(private val activity: HPSearchSuggestionsActivityV2) : ((Boolean) -> Unit) {
    override fun invoke(value: Boolean) {
        activity.showLoading(value)
    }
}
