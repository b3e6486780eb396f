/*
 * Runs one of two deferred UI jobs, chosen by branch. Branch 0 dismisses a timings dialog under
 * the same conditions as DismissDialogRunnable. Any other branch writes an attachment name into a
 * SupportOptionDetailFragment's binding and shows or hides that name and its delete action.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import android.view.View
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.customviews.MaterialDialog

class DismissOrAttachmentRunnable(
    private val host: BaseFragment,
    private val payload: Any?,
    private val branch: Int
) : Runnable {
    /**
     * Host and payload are cast to the types of the chosen branch, so a mismatched pair throws.
     */
    override fun run() { when (branch) {
            0 -> {
                val fragment = host as DIYRestaurantTimingsFragment
                val dialog = payload as MaterialDialog
                if(fragment.activity?.isFinishing == false && dialog.isShowing){
                    dialog.dismiss()
                }
            }
            else -> {
                val fragment = host as SupportOptionDetailFragment
                val text = payload as String?
                fragment.viewBinding!!.optionDetailRaiseTicketAttachmentName.text = text
                // The name and the delete action follow the same rule: both are visible for
                // non-blank text, and both are gone for null or blank text such as "  ".
                fragment.viewBinding!!.optionDetailRaiseTicketAttachmentName.visibility = if (!text.isNullOrBlank()) View.VISIBLE else View.GONE
                fragment.viewBinding!!.optionDetailRaiseTicketAttachmentDeleteAction.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        } }
}
