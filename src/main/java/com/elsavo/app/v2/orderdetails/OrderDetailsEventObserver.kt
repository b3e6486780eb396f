/*
 * Handles navigation and toast events for the order details activity, with the branch fixed per
 * observer: 0 swaps in the report issues summary, 1 shows toast data, any other value clears the
 * back stack.
 */
package com.elsavo.app.v2.orderdetails

import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesSummaryFragment

class OrderDetailsEventObserver(
    private val activity: HPOrderDetailsActivityV3,
    private val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
            // Launch Report Issues Summary Fragment
                val fragment = HPReportIssuesSummaryFragment.newInstance()
                activity.supportFragmentManager.commit {
                    setCustomAnimations(
                        R.anim.hp_slide_in_right,
                        R.anim.hp_slide_out_left,
                        R.anim.hp_slide_in_left,
                        R.anim.hp_slide_out_right
                    )
                    // replace removes the current fragment from the container, and the back stack
                    // entry brings it back on Back.
                    replace(activity.binding.fragmentsContainer.id, fragment)
                    addToBackStack(null)
                }
            }
            1 -> {
                val toastData = value as HPToastPOJO
                activity.showToast(toastData)
            }

            else -> {
            // Pop every entry off the back stack
                var backStackCount = activity.supportFragmentManager.backStackEntryCount
                // The count is read once because popBackStack runs asynchronously; with 3 entries
                // the loop tests 3, 2 and 1 and queues three pops.
                while (backStackCount-- > 0) {
                    activity.supportFragmentManager.popBackStack()
                }
            }
        }
    }
}
