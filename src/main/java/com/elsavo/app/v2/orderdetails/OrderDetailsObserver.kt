/*
 * Turns observed values into fragment navigation inside HPOrderDetailsActivityV3. The action fixed
 * at construction decides how every value is read. The emitted value's type must match that
 * action: an Int product id for 0, a RedirectionRequest for 1 and a Boolean otherwise. Each branch
 * casts without checking, so a mismatched value throws.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesItemFragment

class OrderDetailsObserver constructor(
    private val activity: HPOrderDetailsActivityV3,
    private val action: Int
) :
    Observer<Any?> {
    override fun onChanged(any: Any?) {
        // 0 opens the report-issue item screen, 1 forwards a redirection to the current fragment,
        // anything else pops the back stack
        when (action) {
            0 -> {
                val productId = any as Int
                val fragment = HPReportIssuesItemFragment()
                val bundle = Bundle()
                // The product id reaches HPReportIssuesItemFragment through its arguments, under
                // the key BUNDLE_PRODUCT_ID.
                bundle.putInt("BUNDLE_PRODUCT_ID", productId)
                fragment.arguments = bundle
                val transaction = activity.supportFragmentManager
                // The transaction is added to the back stack, so back navigation or the pop branch
                // below restores the previous fragment with the reverse slide animations.
                transaction.beginTransaction()
                    .setCustomAnimations(
                        R.anim.hp_slide_in_right, R.anim.hp_slide_out_left,
                        R.anim.hp_slide_in_left, R.anim.hp_slide_out_right
                    )
                    .replace(activity.binding.container.id, fragment, null)
                    .addToBackStack(null)
                    .commit()
            }

            1 -> {
                val redirection = any as RedirectionController.RedirectionRequest
                val fragment = activity.supportFragmentManager.findFragmentById(activity.binding.container.id)
                // If the container holds no fragment, the redirection is dropped.
                if (fragment != null) {
                    RedirectionController.handleFragmentAction(fragment, redirection)
                }
            }

            else -> {
                val isPopState = any as Boolean
                // The pop runs only when the back stack has at least one entry, so an empty stack
                // leaves the screen as it is.
                if (activity.supportFragmentManager.backStackEntryCount > 0) {
                    activity.supportFragmentManager.popBackStack()
                }
            }
        }
    }
}
