/*
 * Shows each HPError through the activity's showErrorWithBundle, passing a new Bundle each time.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class ShowErrorLambda(private val activity:HPCreditOnboardScreensContainerActivity)
    :((HPError)->Unit)
{
    override fun invoke(e:HPError)
    {
        activity.showErrorWithBundle(Bundle(),e)
    }
}
