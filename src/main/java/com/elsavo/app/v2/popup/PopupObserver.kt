/*
 * Routes observer callbacks to one of several screens by casting target to the type its tag
 * expects. Tags 0 to 5 each handle one screen. They cancel a confirmation popup, select an image
 * position, finish product details, move a view pager, show a notification permission dialog, or
 * toggle a web page progress dialog. Any other tag forwards the value to target as a
 * ChangeObserver.
 */
package com.elsavo.app.v2.popup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPAskPermissionView
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.productdetails.HPProductBigImageFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsActivity
import com.elsavo.app.v2.productdetailsv2.HPProductBigImageV2Fragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.zomato.lifecycle.ChangeObserver

// Shared observer; [tag] selects which screen's behaviour runs for the observed value.
class PopupObserver(val target: Any, val tag: Int) : Observer<Any?> {
    /**
     * A target whose type does not match the tag throws ClassCastException. Tags 1 and 3 need an
     * Int or null value, and tag 5 needs a non-null Boolean.
     */
    override fun onChanged(value: Any?) {
        when (tag) {
            0 -> {
                val popup = target as HPConfirmationPopup
                // The value is ignored; any change cancels the popup's dialog if one exists.
                popup.dialog?.cancel()
            }

            1 -> {
                with(target as HPProductBigImageFragment) {
                    (value as Int?)?.let { position ->
                        binding.recyclerView.postDelayed(
                            {
                                // Applied 500 ms after the change on the recycler view's queue; a
                                // null position schedules nothing. The full refresh then redraws
                                // the selection.
                                getNewAdapter().setSelectedPosition(position)
                                getNewAdapter().notifyDataSetChanged()
                            }, 500
                        )
                    }
                }
            }

            2 -> {
                with(target as HPProductDetailsActivity) {
                    // Any emitted value, including null, finishes the product details activity.
                    finish()
                }

            }

            3 -> {
                with(target as HPProductBigImageV2Fragment) {
                    (value as Int?)?.let { position ->
                        val viewPager = binding.viewPager
                        viewPager.post(Runnable {
                            // Posting defers the page change until the view pager's queued work
                            // runs; null positions are skipped.
                            viewPager.currentItem = position
                        })
                    }
                }
            }
            // Only runs when the fragment is attached to an AppCompatActivity; otherwise nothing
            // happens.
            4 -> {
                (target as HPServiceableFragment).activity?.let { hostActivity ->
                    (hostActivity as? AppCompatActivity)?.let { activity ->
                        val fragmentManager = activity.supportFragmentManager
                        if (fragmentManager != null) {
                            val ft = fragmentManager.beginTransaction()
                            val tagString: String = "HPAskPermissionDialog"
                            // Removing a dialog already shown under the same tag, in the same
                            // transaction, keeps at most one permission dialog on screen.
                            val prev = activity.supportFragmentManager.findFragmentByTag(tagString)
                            if (prev != null)
                                ft.remove(prev)
                            // The button labels come from the application context and the header
                            // and title from the activity. Clicks go to ReportIssueClickListener
                            // with code 22.
                            val permissionDialog = HPAskPermissionView.newInstance(
                                WApplication.getAppContext().resources.getString(R.string.yes_enable_it),
                                WApplication.getAppContext().resources.getString(R.string.not_now),
                                activity.getString(R.string.notification_permission_header_text),
                                activity.getString(R.string.notification_permission_title_text),
                                R.drawable.ic_leaving_icon,
                                ReportIssueClickListener(
                                    activity,
                                    22
                                ),
                                null
                            )
                            // show commits the transaction, so the removal above and the new
                            // dialog take effect together.
                            permissionDialog.show(ft, "HPAskPermissionDialog")
                        }
                    }
                }
            }

            5 -> {
                (target as HPWebPageActivity).let { activity ->
                    (value as Boolean).let { visibility ->
                        if (visibility)
                            // A value of true shows the page's progress dialog and false dismisses
                            // it.
                            activity.progressDialog.show()
                        else
                            activity.progressDialog.dismiss()
                    }
                }
            }

            else -> (target as ChangeObserver<Any?>).onChanged(value)
        }
    }

}
