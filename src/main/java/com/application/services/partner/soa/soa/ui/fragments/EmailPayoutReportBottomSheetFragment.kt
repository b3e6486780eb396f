package com.application.services.partner.soa.soa.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.EmailPayoutReportVM
import com.application.services.partner.soa.StatementsFragment
import com.application.services.partner.soa.statementsData
import com.application.services.partner.soa.soa.SoaViewModelFactory
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showShortToast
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_email_payout_report, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ListAdapter(arrayListOf(TextWithRightRadioViewRenderer(EmailPayoutReportListListener(this))))
        view.findViewById<RecyclerView>(R.id.rvEmailPayoutReport).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val actionButton = view.findViewById<Button>(R.id.btnEmailPayoutAction)
        actionButton.setOnDebouncedClickListener(ActionButtonClickHandler(this))
        val back = view.findViewById<View>(R.id.ivEmailPayoutBack)
        back.setOnDebouncedClickListener(ScreenTypeToggleClickHandler(this))
        view.findViewById<View>(R.id.ivEmailPayoutClose).setOnDebouncedClickListener(DismissClickHandler(this))
        viewModel?.apply {
            rvData.observe(viewLifecycleOwner) { adapter.submitList(it) }
            buttonState.observe(viewLifecycleOwner) {
                actionButton.text = it?.title
                actionButton.isEnabled = it?.isEnabled == true
            }
            downloadTypeLive.observe(viewLifecycleOwner) { back.visibility = if (it == EmailPayoutReportVM.DownloadType.DateRangeType) View.VISIBLE else View.GONE }
            reportResource.observe(viewLifecycleOwner) {
                when (it?.status) {
                    Resource.Status.SUCCESS -> {
                        context?.showShortToast(it.data?.message)
                        reportListener?.invoke()
                        dismissAllowingStateLoss()
                    }
                    Resource.Status.ERROR -> context?.showShortToast(it.message)
                    else -> {}
                }
            }
            // The report types and ranges come with the statements (the past cycles' download data).
            if (reportData == null) {
                reportData = (parentFragment as? StatementsFragment)?.viewModel?.statementsResponse?.statementsData?.pastCycleData?.emailPayoutReportUIData
                downloadTypeSource.value = downloadType
                curateAndSetRVData(selectedKey)
            }
        }
    }
}
