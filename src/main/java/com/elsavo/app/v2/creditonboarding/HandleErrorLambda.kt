/*
 * A function object that passes each HPError it receives on to the activity's handleError.
 */
package com.elsavo.app.v2.creditonboarding

import com.elsavo.app.v2.utilities.HPError

class HandleErrorLambda(val activity:HPCreditOnboardScreensContainerActivity)
    : ((HPError)->Unit)
{
    override fun invoke(error: HPError)
    {
        activity.handleError(error)
    }

}
