/*
 * Shows the activity's progressDialog on true and dismisses it on false.
 */
package com.elsavo.app.v2.creditonboarding

class ToggleProgressLambda(val activity:HPCreditOnboardScreensContainerActivity) : ((Boolean)->Unit)
{
    override fun invoke(booleanValue:Boolean) {
        if(booleanValue)
        {
            activity.progressDialog.show()
        }
        else
        {
            activity.progressDialog.dismiss()
        }
    }
}
