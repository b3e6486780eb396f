/*
 * Forwards each HPError to the loader activity's showError as a function object.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.utilities.HPError

internal class ParchiErrorHandler(private val activity: HPParchiLoaderActivity) : (HPError) -> Unit {
    override fun invoke(error: HPError) {
        activity.showError(error)
    }
}
