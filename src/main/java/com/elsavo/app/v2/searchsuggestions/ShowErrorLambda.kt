/*
 * Hands errors to the activity's error handling.
 */
package com.elsavo.app.v2.searchsuggestions

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class ShowErrorLambda(val activity: HPSearchSuggestionsActivityV2) : (HPError) -> Unit {
    override fun invoke(error: HPError) {
        // Every HPError is passed on unchanged; any display decision is left to handleError.
        activity.handleError(error)
    }
}
