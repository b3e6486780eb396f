/*
 * Ignores its Boolean and swaps a new CreditActivationFragment into the activity's container,
 * recording the change on the back stack.
 */
package com.elsavo.app.v2.creditonboarding

class ShowActivationFragmentLambda(private val activity:HPCreditOnboardScreensContainerActivity) : ((Boolean)->Unit)
{
    override fun invoke(b:Boolean)
    {
        activity.run {
            CreditActivationFragment().run {
                supportFragmentManager.beginTransaction().apply {
                    // this@run names the innermost run, which is the new fragment and not the
                    // activity.
                    replace(containerBinding.root.id,this@run,null)
                    addToBackStack("CreditActivationFragment")
                    commit()
                }
            }
        }
    }
}
