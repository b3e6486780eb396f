/*
 * Hands any error, null included, straight to the fragment's handleError; nothing else is done
 * here.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

internal class ErrorBundleHandler(private val fragment: HPItemScheduleFragment) :
    (HPError?) -> Unit {
    override fun invoke(hpError: HPError?) {
        fragment.handleError(hpError)
    }
}
