/*
 * Serves as one click listener for several fragment screens, choosing the action by the clickType
 * fixed at construction. Each branch casts the fragment to the type it expects, so a mismatched
 * pair fails with ClassCastException on the first click. Most branches close a screen by
 * dismissing a sheet, popping the back stack or sending a back press to the activity. Case 0
 * restarts the bell icon animation with haptic feedback, and case 2 opens a date range picker
 * bounded to the past year and logs analytics events.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.ui.fragments.customerissues.CallbackAdapter
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintActionFeedbackBottomSheet
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.order.ui.fragments.customerissues.ReasonSelectionBottomSheet
import com.application.services.partner.order.ui.fragments.reviews.DishInsightsFragment
import com.application.services.partner.order.ui.fragments.reviews.FeedbackFragment
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailFragment
import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewOptionsFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.RangeAndSingleDateSelector
import com.application.services.uikit.animations.ViewAnimations
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import com.application.services.partner.order.ui.fragments.customerissues.DateRangeSelectedListener

/**
 * Any clickType outside 0 to 6 falls through to the report-review branch.
 */
class FragmentClickHandler(
    private val fragment: Fragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val orderFragment = fragment as OrderFragment
                val currentAnimator = orderFragment.animator
                // The running animator is cancelled before a new one replaces it, so the old
                // animation does not keep running on the bell icon.
                if (currentAnimator != null) {
                    currentAnimator.cancel()
                }
                val orderFragScreenBinding = orderFragment.binding
                val newAnimator = ViewAnimations.createAnimator(orderFragScreenBinding?.bellIcon)
                orderFragment.animator = newAnimator
                newAnimator.start()
                // Haptic feedback is skipped when either the binding or its hapticView is null.
                orderFragment.binding?.hapticView?.performHapticFeedback(0, 2)
            }
            1 -> {
                val sheet = fragment as ComplaintActionFeedbackBottomSheet
                val dismissListener = sheet.dismissListener
                // The listener, if set, is told to continue before the sheet closes; the sheet is
                // dismissed either way.
                if (dismissListener != null) {
                    dismissListener.onContinue()
                }
                // dismissAllowingStateLoss still dismisses after the host's state has been saved,
                // instead of throwing.
                sheet.dismissAllowingStateLoss()
            }
            2 -> {
                val customerFragment = fragment as CustomerIssuesFragment
                val calendar = Calendar.getInstance()
                // The start bound is one year back: a click on day D allows days from D of the
                // previous year onward.
                calendar.add(Calendar.YEAR, -1)
                val calendar2 = Calendar.getInstance()
                val viewModel = customerFragment.viewModel
                val startDate = viewModel?.startDate
                val endDate = viewModel?.endDate
                val pickerBuilder = MaterialDatePicker.Builder.customDatePicker(RangeAndSingleDateSelector())
                // A previous range is preselected only when the view model holds both a start and
                // an end.
                if (startDate != null && endDate != null) {
                    pickerBuilder.setSelection(Pair(startDate.timeInMillis, endDate.timeInMillis))
                }
                val builder = CalendarConstraints.Builder()
                val timeInMillis = if (calendar2 != null) calendar2.timeInMillis else MaterialDatePicker.todayInUtcMilliseconds()
                builder.setOpenAt(timeInMillis)
                // Opening at now and validating backward from now keeps future days unselectable.
                builder.setValidator(DateValidatorPointBackward.before(timeInMillis))
                builder.setStart(calendar.timeInMillis)
                // Building the constraints or the picker can throw IllegalArgumentException; it is
                // reported as an analytics event carrying getResId, the message and the screen
                // name, and no picker is shown.
                try {
                    pickerBuilder.setCalendarConstraints(builder.build())
                    val picker = pickerBuilder.build()
                    // The listener only receives confirmed selections that cast to a Pair; other
                    // selection types are dropped by the safe cast below.
                    val dateRangeSelectedListener = DateRangeSelectedListener(null, customerFragment)
                    // The adapter hands over the raw selection; a range arrives as a Pair of millis.
                    @Suppress("UNCHECKED_CAST")
                    picker.addOnPositiveButtonClickListener(CallbackAdapter { selection ->
                        (selection as? androidx.core.util.Pair<Long, Long>)?.let(dateRangeSelectedListener)
                    })
                    // The negative button and cancel get empty listeners, so leaving without
                    // confirming does nothing here.
                    picker.addOnNegativeButtonClickListener { }
                    picker.addOnCancelListener { }
                    picker.show(customerFragment.getParentFragmentManager(), picker.toString())
                } catch (e: IllegalArgumentException) {
                    val params = arrayOf(
                        AppPreferences2.getResId(),
                        e.message.toString(),
                        "CustomerIssuesFragment"
                    )
                    AnalyticsEvent("event_range_date_selector_error", params).track()
                }
                // This event is tracked on every click of this branch, whether or not the picker
                // could be shown.
                AnalyticsEvent("ci_listing_date_filter", arrayOf("issue_landing_screen", AppPreferences2.getResId())).track()
            }
            3 -> {
                val sheet = fragment as ReasonSelectionBottomSheet
                sheet.dismissAllowingStateLoss()
            }
            // Cases 4, 5 and the default send a back press to the host activity and do nothing if
            // the fragment is detached; case 6 instead pops the parent fragment manager's back
            // stack.
            4 -> {
                val dishFragment = fragment as DishInsightsFragment
                val activity = dishFragment.activity
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
            5 -> {
                val feedbackFragment = fragment as FeedbackFragment
                val activity2 = feedbackFragment.activity
                if (activity2 != null) {
                    activity2.onBackPressed()
                }
            }
            6 -> {
                val reviewFragment = fragment as ReviewDetailFragment
                reviewFragment.getParentFragmentManager().popBackStack()
            }
            else -> {
                val reportFragment = fragment as ReportReviewOptionsFragment
                val activity3 = reportFragment.activity
                if (activity3 != null) {
                    activity3.onBackPressed()
                }
            }
        }
    }
}
