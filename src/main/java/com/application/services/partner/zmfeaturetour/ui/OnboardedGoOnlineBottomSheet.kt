/*
 * Shows the onboarding-completed bottom sheet, which lets the partner go online now or choose a
 * date and time to go online later. Screen texts and the banner come from
 * viewModel.getGoOnlineScreenData(), and each one replaces the layout default only when it is not
 * blank. The go-online button runs ToggleGoOnlineCoroutine in lifecycleScope. The date and time
 * buttons open pickers whose handlers are given this fragment. Confirm formats selectedDate, shows
 * the progress overlay and runs DateTimeFetchCoroutine. viewModel must be set before
 * onViewCreated, or the default texts stay and clicks reach no callback.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.FutureDateValidator
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.databinding.OnboardedGoOnlineBottomSheetBinding
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OnboardedGoOnlineBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var binding: OnboardedGoOnlineBottomSheetBinding? = null

    /**
     * Supplies the screen data and receives dismiss events; when it is null, the default texts
     * stay and close only dismisses the sheet.
     */
    var viewModel: GoOnlineTourCallback? = null

    /**
     * Holds the fragment's creation time until something changes it; confirm formats whatever
     * value it holds at click time.
     */
    var selectedDate: Date = Calendar.getInstance().time
    /**
     * These are Lazy holders, so callers read .value; each SimpleDateFormat is built on first
     * access using the device's default locale.
     */
    val dateFormat = lazy { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) }
    val timeFormat = lazy { SimpleDateFormat("hh:mm a", Locale.getDefault()) }

    /**
     * Reports the full measured height as the peek height, so the collapsed sheet shows all of its
     * measured content.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated by hand and then bound, so the binding and the returned view are
        // the same tree.
        val view = inflater.inflate(R.layout.bottom_sheet_onboarding_completed, container, false)
        binding = OnboardedGoOnlineBottomSheetBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed while the fragment lives on, so later
        // code must go through binding?.
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            TitleBarBinding.bind(binding.root).run {
                // The default title is set first; a non-blank pageTitle from the screen data then
                // replaces it.
                titleText.text = getString(R.string.onboarding_completed)
                viewModel?.getGoOnlineScreenData()?.pageTitle?.takeIf(String::isNotBlank)?.let(titleText::setText)
                // Re-anchors the banner below the title bar divider; this is skipped if the banner
                // is not in a ConstraintLayout.
                val bannerParams = binding.ivBanner.layoutParams as? ConstraintLayout.LayoutParams
                if (bannerParams != null) {
                    bannerParams.topToBottom = dividerView.id
                    binding.ivBanner.layoutParams = bannerParams
                }
                ivClose.setOnDebouncedClickListener {
                    // Allowing state loss avoids an exception when the close tap lands after the
                    // state has been saved; the callback is told afterwards.
                    dismissAllowingStateLoss()
                    viewModel?.dismissGoOnlineTour()
                }
            }
            viewModel?.getGoOnlineScreenData()?.let { data ->
                ZImageLoader.loadUrlSimple(binding.ivBanner, data.imageUrl, null)
                // takeIf yields null for a null or blank field, so the assignment is skipped and
                // the layout text stays.
                binding.btnGoOnline.takeIf { data.buttonText?.isBlank()?.not() == true }?.text = data.buttonText
                binding.infoTitle.takeIf { data.header?.isBlank()?.not() == true }?.text = data.header
                binding.tvDate.takeIf { data.subHeader?.isBlank()?.not() == true }?.text = data.subHeader
            }
            binding.btnGoOnline.setOnDebouncedClickListener {
                AnalyticsEvent(
                    "tour_go_online_click",
                    arrayOf(AppPreferences2.getPrimaryTrackingId(), AppPreferences2.getSecondaryTrackingId())
                ).send()
                // Runs in the fragment's lifecycleScope, so the coroutine is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch {
                    toggleGoOnlineCoroutine(binding.btnGoOnline, viewModel)
                }
            }
            binding.btnDate.setOnDebouncedClickListener {
                // The selectable range runs from now to three months ahead; for example, opening
                // on the 10th allows up to the 10th three months later. FutureDateValidator can
                // narrow this further.
                val currentDate = Calendar.getInstance()
                val startDate = Calendar.getInstance()
                startDate.add(Calendar.MONTH, 3)

                val constraintsBuilder =
                    CalendarConstraints.Builder()
                        .setStart(currentDate.timeInMillis) // Set the start date
                        .setEnd(startDate.timeInMillis)// Set the end date based on months from now
                        .setOpenAt(currentDate.timeInMillis)
                        .setValidator(FutureDateValidator())

                val picker =
                    MaterialDatePicker.Builder.datePicker()
                        .setCalendarConstraints(constraintsBuilder.build())
                        .build()
                picker.addOnPositiveButtonClickListener(DateSelectedHandler(this@OnboardedGoOnlineBottomSheet))
                picker.show(childFragmentManager, "MaterialDatePicker")
            }
            binding.btnTime.setOnDebouncedClickListener {
                // Opens at the current hour and minute, with is24HourView set to false, so the
                // picker uses 12-hour AM/PM mode.
                val timePicker = TimePickerDialog(
                    this@OnboardedGoOnlineBottomSheet.context,
                    com.application.services.partner.R.style.TimePickerDialog,
                    OnboardedTimePickListener(this@OnboardedGoOnlineBottomSheet),
                    Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                    Calendar.getInstance().get(Calendar.MINUTE),
                    false
                )
                timePicker.show()
            }
            binding.btnConfirm.setOnDebouncedClickListener {
                val fetchDate =
                    AppUtils2.createDateTimeFormat().format(selectedDate)
                AnalyticsEvent(
                    "tour_specific_date_confirm",
                    arrayOf(
                        AppPreferences2.getPrimaryTrackingId(),
                        AppPreferences2.getSecondaryTrackingId(),
                        fetchDate
                    )
                ).send()

                // Shown before the request starts. This block hides it again only when the result
                // is not a String; on a String result it leaves the overlay visible.
                binding.flProgress.visibility = View.VISIBLE
                lifecycleScope.launch {
                    val response = dateTimeFetchCoroutine(fetchDate, binding, viewModel)

                    if (response !is String) {
                        binding.flProgress.visibility = View.GONE
                    }
                }
            }
        }
    }

    /** Switches the restaurant online (ToggleGoOnlineCoroutine); the result goes to this sheet's callback. */
    suspend fun toggleGoOnlineCoroutine(view: View, callback: GoOnlineTourCallback?) =
        ToggleGoOnlineCoroutine(view, this).execute()

    /** Sends the chosen go-online time (DateTimeFetchCoroutine), which hides the progress overlay itself. */
    suspend fun dateTimeFetchCoroutine(
        dateTime: String,
        binding: OnboardedGoOnlineBottomSheetBinding,
        callback: GoOnlineTourCallback?,
    ): Any = DateTimeFetchCoroutine(dateTime, binding, this, binding.root).execute()
}
