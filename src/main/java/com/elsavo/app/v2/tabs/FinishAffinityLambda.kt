/*
 * Ignores its Boolean and, while the fragment still has an activity, finishes that activity's
 * whole affinity.
 */
package com.elsavo.app.v2.tabs

class FinishAffinityLambda(val fragment : HPTabsFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if(fragment.activity != null) {
            fragment.requireActivity().finishAffinity()
        }
    }
}
