/*
 * Ignores its Boolean and builds a CreditTermsAndConditionsFragment with the activity's
 * pageDetails and showDetails set to true. It then replaces the container's content with that
 * fragment and records the change on the back stack.
 */
package com.elsavo.app.v2.creditonboarding

class ShowTermsFragmentLambda(private val activity:HPCreditOnboardScreensContainerActivity): ((Boolean)->Unit)
{
    override fun invoke(b:Boolean) {
        activity.run {
            CreditTermsAndConditionsFragment().apply fragment@{
                // Here this@run is the activity.
                pageDetails = this@run.pageDetails
                showDetails = true

                // The fields are set before the commit, so they are already in place when the
                // transaction runs.
                supportFragmentManager.beginTransaction().apply {
                    replace(containerBinding.root.id,this@fragment,null)
                    addToBackStack("CreditTermsAndConditionsFragment")
                    commit()
                }
            }
        }
    }
}
