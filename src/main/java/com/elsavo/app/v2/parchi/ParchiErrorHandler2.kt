/*
 * Function object that forwards a possibly null HPError to the activity's handleError method.
 */
package com.elsavo.app.v2.parchi

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

internal class ParchiErrorHandler2(
    private val activity: HPParchiImageActivity
) : (HPError?) -> Unit {
    override fun invoke(error: HPError?) {
        activity.handleError(error)
    }
}
