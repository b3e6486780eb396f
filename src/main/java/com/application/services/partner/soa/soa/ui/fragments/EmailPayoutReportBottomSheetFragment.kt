package com.application.services.partner.soa.soa.ui.fragments

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.soa.EmailPayoutReportVM
import com.application.services.partner.soa.soa.SoaViewModelFactory
import com.application.services.partner.utils.AppUtils2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * The payout report sheet: the report types, then the chosen type's date ranges, and the request
 * that emails the report. Its click handlers and list listener read the view model and the date
 * formats here; [reportListener] is told once a report has been requested.
 */
class EmailPayoutReportBottomSheetFragment : BottomSheetDialogFragment() {

    var viewModel: EmailPayoutReportVM? = null

    /** Called after a report request, so the screen that opened the sheet can reload. */
    var reportListener: (() -> Unit)? = null

    /** Today, the date picker's default selection. */
    val calendar: Calendar = Calendar.getInstance()

    /** The dates as the report rows and the request carry them. */
    val dateFormat: SimpleDateFormat = AppUtils2.createDateFormat()

    /** The dates as the date range label request sends them (UTC, as the picker returns them). */
    val apiDateFormat: SimpleDateFormat = AppUtils2.createDateFormat(TimeZone.getTimeZone("UTC"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { viewModel = ViewModelProvider(this, SoaViewModelFactory(it))[EmailPayoutReportVM::class.java] }
    }
}
