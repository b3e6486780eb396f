/*
 * Handles clicks on the FSSAI details screen according to the id given at construction. Id 0 asks
 * the activity's view model to handle the tertiary CTA's action, and any other id triggers back
 * navigation.
 */
package com.elsavo.app.v2.documents

import android.view.View

class FssaiDetailsClickListener(activity: HpFssaiDetailsActivity, id: Int) :
    View.OnClickListener {
    private val id: Int
    private val callee: HpFssaiDetailsActivity

    init {
        this.callee = activity
        this.id = id
    }

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val vm = callee.viewModel
                val tertiaryCta = vm.tertiaryCta
                val cta = tertiaryCta?.action
                // Nothing happens when there is no tertiary CTA or it carries no action.
                if (cta != null) {
                    vm.handleAction(cta)
                }
            }

            else -> {
                callee.onBackPressed()
            }
        }
    }
}
