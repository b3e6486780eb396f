/*
 * Shows the partner's settlements list with three mutually exclusive date filters (current cycle,
 * previous cycle, custom range) and downloads of settlement files. Every filter ends in
 * SettlementsViewModel.loadSettlements, and one observer of settlementsData redraws the toolbar,
 * the filter buttons and the list. Downloads run in two steps: loadSettlementsForDownload fetches
 * a file URL and stores it in the view model's searchQuery, and on older Android versions
 * onRequestPermissionsResult reads that URL back once storage permission is granted. The binding
 * is nulled in onDestroyView, so view updates go through binding?. and are skipped after the view
 * is gone.
 */
package com.application.services.partner.soa.soa

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.soa.databinding.SettlementsBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setTextOrHide as bindText
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showErrorToast
import com.application.services.uikit.utils.showToast as showToastWithColor
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SettlementsFragment : BaseFragment(com.application.services.partner.zmfeaturesoa.R.layout.fragment_settlements) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; null outside the view's lifetime.
     */
    var binding: SettlementsBinding? = null
    /**
     * Stays null if the fragment has no context when the view is created, and every later call
     * then does nothing.
     */
    var viewModel: SettlementsViewModel? = null

    private var adapter: ListAdapter? = null

    /**
     * Formats dates for display as a two-digit day, an abbreviated month in the device locale and
     * a four-digit year.
     */
    private val displayFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    }
    /**
     * Formats dates for the API and parses them back; every date string sent to loadSettlements or
     * shown via displayFormatter passes through this format.
     */
    val apiDateFormat: SimpleDateFormat = AppUtils2.createDateFormat(null)

    /**
     * Captured once when the fragment is constructed, so the default window does not move forward
     * while the fragment stays alive.
     */
    private val today: Date = Calendar.getInstance().time

    /**
     * Start of the default 14-day window (fourteenDaysAgo to today), used when the view model has
     * no selectedStatement.
     */
    private val fourteenDaysAgo: Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -14)
    }

    /**
     * Built lazily on the first download that needs storage permission; its request code ties the
     * result back to onRequestPermissionsResult.
     */
    private val permissionHelper: PermissionRequester by lazy {
        PermissionRequester.PermissionRequestBuilder(PermissionUtils.StoragePermission.permission())
            .setRequestCode(PERMISSION_REQUEST_CODE)
            .showSettings(true)
            .showRationale(true)
            .build()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for other request codes are ignored.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // 0: granted, 1: rationale needed, 2: denied
            when (permissionHelper.onPermissionResult(this, requestCode, grantResults).state) {
                0 -> {
                    // Reuses the URL that loadSettlementsForDownload stored in searchQuery before
                    // it asked for permission, so this branch depends on that earlier step.
                    ZFileDownloader.startDownload(viewModel?.searchQuery, activity, null, null)
                    context?.let {
                        showToastWithColor(
                            R.color.sushi_merchant_grey_800,
                            it,
                            AppContextHolder.mContext.resources.getString(R.string.downloading)
                        )
                    }
                }
                1 -> {
                    context?.let {
                        showToastWithColor(
                            R.color.sushi_merchant_grey_800,
                            it,
                            AppContextHolder.mContext.resources.getString(R.string.permission_storage_title)
                        )
                    }
                }
                2 -> {
                    context?.let {
                        showToastWithColor(
                            R.color.sushi_merchant_grey_800,
                            it,
                            AppContextHolder.mContext.resources.getString(R.string.storage_permission_denied)
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound first, because every step below and every observer reads binding.
        binding = SettlementsBinding.bind(view)

        context?.let { ctx ->
            viewModel = ViewModelProvider(this, SoaViewModelFactory(ctx)).get(SettlementsViewModel::class)
        }

        // The first screen counts as the current-cycle filter, so that button starts selected.
        updateFilterButtons(true, false, false)

        // Null dates leave the range to the view model; no filter dates are sent on the first
        // load.
        viewModel?.loadSettlements(null, null)

        binding?.apply {
            // The filter row stays hidden until the first successful load.
            hsvDateFilters.visibility = View.GONE
            // Swipe-to-refresh is disabled; the widget is only used as a loading spinner through
            // isRefreshing below.
            swipeRefresh.isEnabled = false
            // No adapter is created when the view model is missing, so the list stays empty.
            this@SettlementsFragment.adapter = if (viewModel != null) {
                ListAdapter(arrayListOf(UtrSettlementDelegate(SettlementsItemClickListener(this@SettlementsFragment))))
            } else {
                null
            }

            ivBack.setOnDebouncedClickListener {
                activity?.onBackPressed()
            }

            rvSettlements.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The RecyclerView size is fixed, so list updates do not trigger a new layout of
                // the view itself.
                setHasFixedSize(true)
                adapter = this@SettlementsFragment.adapter
            }

            viewModel?.settlementsData?.observe(viewLifecycleOwner) {
                // The spinner turns on for LOADING and off for any other status, including null.
                swipeRefresh.isRefreshing = it?.status == Resource.Status.LOADING
                when (it?.status) {
                    Resource.Status.SUCCESS -> {
                        hsvDateFilters.visibility = View.VISIBLE

                        val tvToolbarTitle = tbTitle
                        val tvToolbarSubtitle = tbSubtitle
                        val selectedStatement = viewModel?.selectedStatement
                        // When the view model has a statement, its texts fill the toolbar and the
                        // button labels; otherwise a generic title and the 14-day window are
                        // shown.
                        if (selectedStatement != null) {
                            tvToolbarTitle.text = selectedStatement.toolbarTitle
                            tvToolbarSubtitle.text = selectedStatement.toolbarSubtitle
                            btnThisMonth.bindText(selectedStatement.currentMonthTitle)
                            btnLastMonth.bindText(selectedStatement.previousMonthTitle)
                            val downloadButtonTitle: String? = selectedStatement.downloadCsvBtnTitle
                            // The CSV button is shown only when the statement gives it a non-blank
                            // title.
                            if (!downloadButtonTitle.isNullOrBlank()) {
                                btnDownloadCsv.visibility = View.VISIBLE
                                btnDownloadCsv.text = selectedStatement.downloadCsvBtnTitle
                            } else {
                                btnDownloadCsv.visibility = View.GONE
                            }
                        } else {
                            val title = AppContextHolder.mContext.resources.getString(R.string.settlements)
                            tbTitle.text = title
                            tbSubtitle.text = "${displayFormatter.format(fourteenDaysAgo.time)} - ${displayFormatter.format(today)}"
                        }
                        // Only SUCCESS replaces the list; ERROR only shows a toast and keeps the
                        // rows already shown.
                        adapter?.submitList(it?.data)
                    }
                    Resource.Status.ERROR -> context?.showErrorToast(it?.message)
                    else -> {}
                }
            }

            viewModel?.connectionStateEvents?.observe(viewLifecycleOwner) {
                // For any state other than 3, including null, the connection view gets a retry
                // callback that reloads with the view model's current startDate and endDate. For
                // state 3 it gets the header title instead.
                if (it != 3) {
                    ncv.updateContent(it) {
                        viewModel?.loadSettlements(viewModel?.startDate, viewModel?.endDate)
                    }
                } else {
                    ncv.updateContent(3, viewModel?.headerTitle)
                }
                // The list is visible only when the state is null; any non-null state hides it in
                // favour of the connection view.
                rvSettlements.visibility = if (it == null) View.VISIBLE else View.GONE
            }

            btnSelectDates.setOnDebouncedClickListener {
                // The picker allows dates from three years back up to yesterday; today and future
                // days cannot be chosen.
                val threeYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -3) }
                val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }

                val constraintsBuilderRange = CalendarConstraints.Builder()
                    .setStart(threeYearsAgo.timeInMillis)
                    .setEnd(yesterday.timeInMillis)
                    .setOpenAt(yesterday.timeInMillis)

                // CompositeDateValidator.allOf accepts a day only if both validators accept it:
                // not before threeYearsAgo and not after yesterday.
                val validators = listOf<CalendarConstraints.DateValidator>(
                    DateValidatorPointForward.from(threeYearsAgo.timeInMillis),
                    DateValidatorPointBackward.before(yesterday.timeInMillis)
                )
                constraintsBuilderRange.setValidator(
                    CompositeDateValidator.allOf(validators)
                )

                val picker = MaterialDatePicker.Builder.dateRangePicker()
                    .setCalendarConstraints(constraintsBuilderRange.build())
                    .build()

                // dateRange holds the start and end selections as epoch milliseconds; both are
                // turned into API strings before filtering.
                picker.addOnPositiveButtonClickListener { dateRange ->
                    applyCustomDateFilter(
                        startDate = apiDateFormat.format(dateRange.first),
                        endDate = apiDateFormat.format(dateRange.second)
                    )
                }
                // The picker is shown through childFragmentManager, so it belongs to this
                // fragment.
                picker.show(childFragmentManager, "MaterialDatePicker")
            }

            btnThisMonth.setOnDebouncedClickListener {
                applyCurrentCycleFilter()
            }

            btnLastMonth.setOnDebouncedClickListener {
                applyPreviousCycleFilter()
            }

            btnDownloadCsv.setOnDebouncedClickListener {
                // Null ids request the file for the whole selected range rather than for one row.
                loadSettlementsForDownload(null, null)
            }
        }
    }

    /**
     * The first flag that is true wins, checked in order; if none is true, nothing changes.
     * Current and previous cycle reset the custom button to its placeholder text, while custom
     * leaves its text for applyCustomDateFilter to set.
     */
    private fun updateFilterButtons(isAllSelected: Boolean?, isLastThisMonthSelected: Boolean?, isCustomDateSelected: Boolean?) {
        binding?.apply {
            if (isAllSelected == true) {
                btnSelectDates.text = AppContextHolder.mContext.resources.getString(R.string.select_date)
                btnThisMonth.selectButton()
                btnLastMonth.deselectButton()
                btnSelectDates.deselectButton()
            } else if (isLastThisMonthSelected == true) {
                btnSelectDates.text = AppContextHolder.mContext.resources.getString(R.string.select_date)
                btnLastMonth.selectButton()
                btnThisMonth.deselectButton()
                btnSelectDates.deselectButton()
            } else if (isCustomDateSelected == true) {
                btnSelectDates.selectButton()
                btnLastMonth.deselectButton()
                btnThisMonth.deselectButton()
            }
        }
    }

    /** Downloads one payout's settlements file ([utrId], [billingReferenceId]), as a row's download button asks. */
    fun requestDownload(utrId: String?, billingReferenceId: String?) = loadSettlementsForDownload(utrId, billingReferenceId)

    /**
     * The two ids are passed unchanged to loadSettlementsLiveData; both are null for the CSV
     * button and set for a row download.
     */
    private fun loadSettlementsForDownload(partnerName: String?, partnerResId: String?) {
        viewModel?.apply {
            // Falls back to the current cycle dates when no range has been chosen
            val st = startDate.takeIf { !it.isNullOrBlank() } ?: selectedStatement?.currentMonthStartDate
            // The ranges of both ends are resolved separately, so a blank endDate with a set
            // startDate still takes the end from the current cycle.
            val ed = endDate.takeIf { !it.isNullOrBlank() } ?: selectedStatement?.currentMonthEndDate
            // Each call observes a new LiveData returned by the view model, tied to the view
            // lifecycle.
            loadSettlementsLiveData(st, ed, partnerName, partnerResId).observe(viewLifecycleOwner) {
                binding?.loading?.visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val downloadUrl = it.data?.fileUrl
                        // Stored even when blank, so a later permission grant always downloads the
                        // URL of the latest result.
                        searchQuery = downloadUrl
                        if (!downloadUrl.isNullOrBlank()) {
                            // From API 34 on, the download starts at once; on older versions
                            // storage permission is requested first and the download continues in
                            // onRequestPermissionsResult.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                ZFileDownloader.startDownload(searchQuery, activity, null, null)
                                context?.let {
                                    val resources = AppContextHolder.mContext.resources
                                    showToastWithColor(
                                        R.color.sushi_merchant_grey_800,
                                        it,
                                        resources.getString(R.string.downloading)
                                    )
                                }
                            } else {
                                permissionHelper.requestPermission(this@SettlementsFragment)
                            }
                        }
                        // The dialog and the analytics event are handled whether or not a URL came
                        // back.
                        val dialogData = it.data?.dialogData
                        dialogData?.showDialog(
                            requireContext(),
                            activity as? DeepLinkHandler,
                        )
                        AnalyticsEvent(
                            "download_settlement_confirm",
                            arrayOf(
                                "settlements",
                                partnerName,
                                PartnerSettings.resId,
                                dialogData?.title,
                                dialogData?.subTitle,
                            )
                        ).track()
                    }
                    // Errors only show a toast; the loading overlay was already hidden above
                    // because the status is not LOADING.
                    Resource.Status.ERROR -> context?.showErrorToast(it.message)
                    else -> {}
                }
            }
        }
    }

    /**
     * With a selectedStatement, its current-cycle dates are used and shown in the subtitle.
     * Without one, the 14-day window is reloaded, and the subtitle is later set by the
     * settlementsData observer.
     */
    fun applyCurrentCycleFilter() {
        viewModel?.selectedStatement?.let { statement ->
            updateFilterButtons(true, false, false)

            viewModel?.loadSettlements(
                startDate = statement.currentMonthStartDate,
                endDate = statement.currentMonthEndDate
            )
            // Both statement dates must parse with apiDateFormat; SimpleDateFormat.parse throws
            // ParseException on text it cannot read.
            binding?.tbSubtitle?.apply {
                text = "${displayFormatter.format(apiDateFormat.parse(statement.currentMonthStartDate))} - " +
                        displayFormatter.format(apiDateFormat.parse(statement.currentMonthEndDate))
            }
            AnalyticsEvent(
                "soa_filter_tap",
                arrayOf(
                    "settlements",
                    PartnerSettings.resId,
                    "filter_current_cycle",
                    statement.currentMonthStartDate,
                    statement.currentMonthEndDate,
                )
            ).track()
        } ?: run {
            // Both ends are formatted in the API format; for example, the window starts 14 days
            // before the fragment was created and ends on that same day.
            viewModel?.loadSettlements(apiDateFormat.format(fourteenDaysAgo.time), apiDateFormat.format(today))
            updateFilterButtons(true, false, false)

            AnalyticsEvent(
                "soa_filter_tap",
                arrayOf(
                    "settlements",
                    PartnerSettings.resId,
                    "filter_current_cycle",
                    apiDateFormat.format(fourteenDaysAgo.time),
                    apiDateFormat.format(today),
                )
            ).track()
        }
    }

    /**
     * Unlike the current-cycle filter, this one has no fallback: without a selectedStatement it
     * does nothing, not even updating the buttons.
     */
    fun applyPreviousCycleFilter() {
        viewModel?.selectedStatement?.let { statement ->
            updateFilterButtons(false, true, false)

            viewModel?.loadSettlements(
                startDate = statement.previousMonthStartDate,
                endDate = statement.previousMonthEndDate
            )
            binding?.tbSubtitle?.apply {
                text = "${displayFormatter.format(apiDateFormat.parse(statement.previousMonthStartDate))} - " +
                        displayFormatter.format(apiDateFormat.parse(statement.previousMonthEndDate))
            }

            AnalyticsEvent(
                "soa_filter_tap",
                arrayOf(
                    "settlements",
                    PartnerSettings.resId,
                    "filter_previous_cycle",
                    statement.previousMonthStartDate,
                    statement.previousMonthEndDate,
                )
            ).track()
        }
    }

    /**
     * Expects both dates in apiDateFormat, as the date picker creates them; they are parsed again
     * for display.
     */
    fun applyCustomDateFilter(startDate: String, endDate: String) {
        updateFilterButtons(false, false, true)

        viewModel?.loadSettlements(
            startDate = startDate,
            endDate = endDate
        )
        // The chosen range becomes the custom button's label, and the subtitle shows the same
        // text.
        binding?.btnSelectDates?.text = "${displayFormatter.format(apiDateFormat.parse(startDate))} - " +
                displayFormatter.format(apiDateFormat.parse(endDate))
        binding?.tbSubtitle?.apply {
            text = "${displayFormatter.format(apiDateFormat.parse(startDate))} - " +
                    displayFormatter.format(apiDateFormat.parse(endDate))
        }

        AnalyticsEvent(
            "soa_filter_tap",
            arrayOf(
                "settlements",
                PartnerSettings.resId,
                "filter_custom_date",
                startDate,
                endDate,
            )
        ).track()
    }

    companion object {
        fun newInstance(): SettlementsFragment = SettlementsFragment()

        /**
         * Must match the request code given to permissionHelper so that onRequestPermissionsResult
         * handles the result.
         */
        private const val PERMISSION_REQUEST_CODE = 0x1005

        /**
         * The selected style is type 0 with a blue color; it is used on exactly one filter button
         * at a time.
         */
        private fun SushiButton.selectButton() {
            isSelected = true
            buttonType = 0
            setButtonColor(
                AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
            )
        }

        /**
         * The opposite of selectButton: type 1 with the tertiary text color.
         */
        private fun SushiButton.deselectButton() {
            isSelected = false
            buttonType = 1
            setButtonColor(
                AppContextHolder.mContext.resources.getColor(R.color.textColorTertiaryVariant, AppContextHolder.mContext.theme)
            )
        }
    }
}
