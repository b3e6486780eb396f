/*
 * Passes an HPError, which may be null, to the activity's showError; any other argument type makes
 * the cast throw.
 */
package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.v2.utilities.HPError
import kotlin.jvm.internal.Lambda

class LocationErrorHandler(
    val activity: HpSearchLocationActivity
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        activity.showError(obj as HPError?)
    }
}
