/*
 * Drives the ad-campaign budget screen: it reads a campaign value from its arguments, asks the
 * view model to load budget data for it, and shows the rows in two list adapters. Date-range rows
 * call back into onStartDateClicked and onEndDateClicked, which work out day bounds, open a date
 * picker, write the chosen dates into the row, store the row under the current tab key and ask for
 * the budget again. The action button builds a billing request from the view model's per-tab maps,
 * puts it on the shared view model and opens the billing screen. Back presses go through
 * isEditable, which shows a confirm dialog.
 */
package com.application.services.partner.ads.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.viewmodels.AdsCreateBudgetVM
import com.application.services.partner.ads.viewmodels.AdsCreateBudgetView
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdPerformanceInfoVR
import com.application.services.partner.ads.viewrenderers.BudgetSliderRenderer
import com.application.services.partner.ads.viewrenderers.TitleWithCtaDelegate
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ads.view.AdsCreateBudgetBinding as PromoTabsBinding
import com.application.services.partner.promos.viewrenderers.ChoiceMetadata
import com.application.services.partner.promos.viewrenderers.DateButtonData
import com.application.services.partner.promos.viewrenderers.DateRangeRVData
import com.application.services.partner.promos.viewrenderers.PromoInputDatesVR
import com.application.services.partner.promos.viewrenderers.PromoRowCallback
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.partner.R
import com.application.services.partner.zmfeaturepromos.R as FeatureR
import com.application.services.partner.utils.AppUtils2
import com.google.android.play.core.splitinstall.l0
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * Serves as the view for the budget view model, the callback for promo rows and the editable
 * checker that intercepts back navigation.
 */
class AdsCreateBudgetFragment : AdsBaseFragment(), AdsCreateBudgetView, PromoRowCallback, EditableChecker {

    /**
     * Created in onStubViewCreated, and every use goes through a safe call, so calls made before
     * then do nothing.
     */
    var viewModel: AdsCreateBudgetVM? = null

    /** Set once the first tab selection (made by the setup) has passed; later tab taps are tracked. */
    var hasPendingChanges = false
    /**
     * Backs budgetListView; lateinit, so reading it before onStubViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: ListAdapter
    /**
     * Backs the second list, listView, and can render only simple text and title rows.
     */
    lateinit var mPriceAdapter: ListAdapter
    /**
     * Set in onStubViewCreated and cleared in onDestroyView, so view access through safe calls is
     * skipped once the view is gone.
     */
    var binding: PromoTabsBinding? = null

    override fun getStubLayoutId(): Int {
        return FeatureR.layout.ads_create_budget_fragment_2
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PromoTabsBinding.bind(view)
        val campaignFactory = AdsViewModelFactory(MerchantApp.MerchantAppInstance.getInstance())
        // The provider is scoped to this fragment, so the same view model instance comes back
        // across configuration changes.
        viewModel = ViewModelProvider(this, campaignFactory).get(AdsCreateBudgetVM::class.java)
        // sharedViewModel is set only when a host fragment is found; without it, the billing
        // request built by the action button is not stored anywhere.
        getDiyHomeFragment()?.let {
            sharedViewModel = AdsSharedViewModel.getInstance(it)
        }

        // Read from the key that newInstance writes; it is null when the fragment is built without
        // newInstance.
        viewModel?.campaignVal = arguments?.getString("arg_campaign_val")
        // Renderers are registered up front so rows can be shown once curator data loads.
        mAdapter = ListAdapter(arrayListOf(
            PromoInputDatesVR(this),
            SpaceVR(),
            SimpleTextViewVR(),
            TitleVR(null),
            BudgetSliderRenderer(this),
            AdPerformanceInfoVR(this),
            TitleWithCtaDelegate(this)
        ))

        mPriceAdapter = ListAdapter(arrayListOf(
            SimpleTextViewVR(),
            TitleVR(null)
        ))

        binding?.budgetListView.let {
            it?.layoutManager = LinearLayoutManager(it?.context, LinearLayoutManager.VERTICAL, false)
            // Tells the RecyclerView that adapter changes do not alter its own size, which avoids
            // a relayout on each update.
            it?.setHasFixedSize(true)
            it?.adapter = mAdapter
        }

        binding?.let {
            it.listView.let { rv ->
                rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL,false)
                rv.adapter = mPriceAdapter
            }
        }

        // toInt() turns the string into a number ("500" becomes 500), passes null through as null,
        // and throws NumberFormatException on a non-numeric string.
        viewModel?.updateCampaignValue(viewModel?.campaignVal?.toInt())
        binding?.toolbar.let {
            it?.setNavigationOnClickListener(BackNavigationClickListener(this, 1))
        }

        // Opens the FAQ screen only when the host is a BaseActivity, but sends the help event in
        // either case.
        binding?.tvSupport?.setOnDebouncedClickListener {
            (activity as? BaseActivity)?.let { activity ->
                val faqFragment = AdsFAQFragment()
                BaseActivity.showFragment(activity as BaseActivity, faqFragment)
            }
            AnalyticsEvent(
                "ad_campaign_create_budget_help_tap",
                arrayOf("ad_campaign_create_budget_page", PartnerSettings.getResId(), PartnerSettings.getUserId())
            ).send()

        }

        binding?.btnAction?.setOnDebouncedClickListener {
            // Every value is looked up by currentTabKey; if the key is null or absent from a map,
            // the matching request fields stay null.
            val billingDetailsParam = viewModel?.consolidatedData?.billingDetailsTabMap?.get(viewModel?.currentTabKey)
            val billingRequest = BillingRequestData(
                tabId = PartnerSettings.getResId().toInt(),
                budgetTabKey = viewModel?.currentTabKey,
                budgetTabValue = viewModel?.campaignVal?.toInt(),
                startDate = viewModel?.dateRangeMap?.get(viewModel?.currentTabKey)?.startDateButton?.dateValue,
                endDate = viewModel?.dateRangeMap?.get(viewModel?.currentTabKey)?.endDateButton?.dateValue,
                targetLeads = billingDetailsParam?.targetLeads,
                selectedPrice = billingDetailsParam?.selectedPrice,
                cpv = billingDetailsParam?.cpv,
                footfall = billingDetailsParam?.totalAmount,
                visitsDelivered = billingDetailsParam?.estimatesParam?.visitsDelivered,
                impressionMin = billingDetailsParam?.estimatesParam?.impressionMin,
                impressionMax = billingDetailsParam?.estimatesParam?.impressionMax,
                orderMin = billingDetailsParam?.estimatesParam?.orderMin,
                orderMax = billingDetailsParam?.estimatesParam?.ordersMax,
                revenueMin = billingDetailsParam?.estimatesParam?.orderRevenueMin,
                revenueMax = billingDetailsParam?.estimatesParam?.orderRevenueMax
            )
            // The request is stored before the billing fragment is shown.
            sharedViewModel?.billingRequest = billingRequest
            AnalyticsEvent(
                "ad_campaign_budget_save",
                arrayOf(
                    "ad_campaign_create_budget_page", PartnerSettings.getResId(), PartnerSettings.getUserId(),
                    viewModel?.currentTabKey,
                    viewModel?.analyticsMap?.get(viewModel?.currentTabKey)?.budgetValue.toString(),
                    billingDetailsParam?.finalPrice?.toString(),
                    viewModel?.analyticsMap?.get(viewModel?.currentTabKey)?.tabLabel,
                    viewModel?.analyticsMap?.get(viewModel?.currentTabKey)?.tabSubtitle,
                    viewModel?.dateRangeMap?.get(viewModel?.currentTabKey)?.startDateButton?.buttonText?.toString(),
                    viewModel?.dateRangeMap?.get(viewModel?.currentTabKey)?.endDateButton?.buttonText?.toString()
                )
            ).send()
            val fragment = AdsCreateBillingFragment()
            showFragmentInActivity(fragment)
        }
        // Registered against viewLifecycleOwner so the observers detach when the view is destroyed
        // and re-attach on a new view.
        viewModel?.bannerLiveData?.observe(viewLifecycleOwner, BannerObserver(this, 3))
        viewModel?.stateLiveData?.observe(viewLifecycleOwner, StateObserver(this, 4))
        viewModel?.navigationLiveData?.observe(viewLifecycleOwner, CallbackObserver(AdsBudgetDataObserver(this)))
        viewModel?.dialogLiveData?.observe(viewLifecycleOwner, DialogObserver(this, 2))
        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner, ConnectionEventObserver(this, 2))
    }

    /**
     * Yes dismisses the dialog and pops the back stack, while Cancel only dismisses it; each sends
     * its own event.
     */
    fun showExitConfirmDialog() {
        val dialog = MaterialDialog(requireContext(), getString(FeatureR.string.dialog_title),"")
        dialog.let {
            it.setPositiveButton(getString(FeatureR.string.dialog_yes), null) { _ ->
                val activity = activity
                // Dismisses only while the activity is alive and the dialog is showing; the
                // back-stack pop below runs either way.
                if (activity != null && !activity.isFinishing && it.isShowing)
                    it.dismiss()
                this.getActivity()?.supportFragmentManager?.popBackStack()
                AnalyticsEvent(
                    "ad_campaign_budget_go_back_dialog_yes_tap",
                    arrayOf("ad_campaign_create_budget_page", PartnerSettings.getResId(), PartnerSettings.getUserId())
                ).send()
            }
            it.setNegativeButton(getString(FeatureR.string.dialog_cancel), null) { _ ->
                val activity = activity
                if (activity != null && !activity.isFinishing && it.isShowing)
                    it.dismiss()
                AnalyticsEvent(
                    "ad_campaign_budget_go_back_dialog_no_tap",
                    arrayOf("ad_campaign_create_budget_page", PartnerSettings.getResId(), PartnerSettings.getUserId())
                ).send()
            }
            // Below RESUMED the dialog is not shown and no impression event is sent.
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                dialog.show()
                AnalyticsEvent(
                    "ad_are_you_sure_popup_impression",
                    arrayOf("ad_campaign_create_budget_page", PartnerSettings.getResId(), PartnerSettings.getUserId())
                ).send()
            }
        }

    }

    /**
     * Marks the current tab as having pending changes; nothing happens when there is no current
     * tab key.
     */
    override fun onBackPressed() {
        viewModel?.currentTabKey?.let {
            viewModel?.pendingChangesMap?.put(it, true)
        }

    }

    /**
     * Re-runs the load that matches the active mode. INCREMENTAL re-applies the saved slider
     * position, or 0 if none is set, and a null mode does nothing.
     */
    override fun refresh() {
        when (viewModel?.budgetMode) {
            AdsCreateBudgetVM.BudgetMode.NORMAL -> viewModel?.updateCampaignValue(viewModel?.campaignVal?.toInt())
            AdsCreateBudgetVM.BudgetMode.INCREMENTAL -> viewModel?.applyBudgetSlider(viewModel?.selectedSliderValue ?: 0, viewModel?.campaignVal?.toInt())
            AdsCreateBudgetVM.BudgetMode.CUSTOM -> viewModel?.updateBudget(viewModel?.campaignVal?.toInt())
            else -> {}
        }
    }

    /**
     * Ignores both arguments and recomputes the budget for the campaign value; both date listeners
     * call it after each pick.
     */
    override fun showMessage(message: String?, subMessage : String?) {
        viewModel?.updateBudget(viewModel?.campaignVal?.toInt())
    }

    /**
     * Both bounds are epoch milliseconds; the picker opens on defaultDate and passes the chosen
     * day to listener through AdsBudgetDateSetListener.
     */
    fun showDatePicker(
        minSelectableDate: Long,
        defaultDate: Date?,
        listener: DateSelectionListener?,
        maxSelectableDate: Long
    ) {
        // Without a default date no picker opens.
        defaultDate ?: return
        val calendar = Calendar.getInstance()
        calendar.time = defaultDate
        // Calendar.MONTH is zero-based, which matches the month argument DatePickerDialog expects.
        val datePickerDialog = DatePickerDialog(
            requireContext(), R.style.MxDateDialog, AdsBudgetDateSetListener(listener),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE)
        )

        // The picker lets the user choose only days between these bounds.
        datePickerDialog.datePicker.apply {
            minDate = minSelectableDate
            maxDate = maxSelectableDate
        }
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            datePickerDialog.show()
        }
    }
    /**
     * Only the Pair type is checked at run time because the element types are erased, so a Pair of
     * other types still passes here.
     */
    override fun getSelection(): Pair<ListItem, Int>? {
        return viewModel?.selectedItem as? Pair<ListItem, Int>
    }
    /**
     * The result, item-click, and item-change callbacks have no effect on this screen.
     */
    override fun onResult(apply: Boolean?, message: String?) {
    }

    override fun onItemClicked(item: ListItem?, position: Int) {}

    /**
     * Hides the keyboard for the current activity, if there is one.
     */
    override fun onNextStep() {
        val activity = activity
        AppUtils2.hideKeyboard(activity,null)
    }

    /**
     * Bounds for the end date come from the row's start date. For example, with the start 10 days
     * from today, the minimum is start + campaignDurationMinDays (default 2) and the maximum is
     * start + campaignDurationMaxDays (default 180), which is today + 190. That maximum is then
     * capped at today + endNotAfterTime (default 180), so the final maximum is today + 180.
     */
    override fun onEndDateClicked(
        item: ChoiceMetadata?,
        startIndex: Int,
        firstId: DateButtonData?,
        secondId: DateButtonData?
    ) {
        // Saved so that getSelection can report which row and index opened the picker.
        viewModel?.selectedItem = Pair(item, startIndex)
        val startDate: String? = (item as? DateRangeRVData)?.startDateButton?.dateValue
        // Falls back to now when the row has no start date or it fails to parse.
        var parsedDate = Date()
        startDate?.let {
            try {
                parsedDate =
                    viewModel?.dateFormat?.parse(it) ?: parsedDate
            } catch (e: ParseException) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }

        val minCal = Calendar.getInstance()
        minCal.time = parsedDate
        minCal.add(
            Calendar.DATE,
            (item as? DateRangeRVData)?.adData?.campaignDurationMinDays ?: 2
        )
        val minDate = minCal.time

        val maxCal = Calendar.getInstance()
        maxCal.time = parsedDate
        maxCal.add(Calendar.DATE, (item as? DateRangeRVData)?.adData?.campaignDurationMaxDays ?: 180)
        val maxParsedDate = maxCal.time

        val preMaxCal = Calendar.getInstance()
        preMaxCal.time = Date()
        preMaxCal.add(Calendar.DATE, (item as? DateRangeRVData)?.adData?.endNotAfterTime ?: 180)
        val preMaxDate = preMaxCal.time


        // Uses the earlier of the two maximums, so the end date never passes today +
        // endNotAfterTime.
        val finalMaxDate = if (maxParsedDate.after(preMaxDate)) preMaxDate else maxParsedDate
        // The picker opens on the row's current end date, or on today when there is none or it
        // fails to parse.
        var firstDate = Calendar.getInstance().time
        (item as? DateRangeRVData)?.endDateButton?.dateValue?.let {
            firstDate = try {
                viewModel?.dateFormat?.parse(it) ?: Calendar.getInstance().time
            } catch (e: ParseException) {
                Calendar.getInstance().time
            }
        }

        val h = item as? DateRangeRVData
        // Writes the date twice: dateFormat for the stored value and displayDateFormat for the
        // button text. If dateFormat is null, the old stored value is kept.
        val listener = DateSelectionListener { date ->
            val newFormatedDate = viewModel?.dateFormat?.format(date)
            val displayFormatedDate = viewModel?.displayDateFormat?.format(date)
            h?.endDateButton?.let {
                it.buttonText = displayFormatedDate
                it.setDateValue(newFormatedDate ?: it.dateValue)
            }
            // Stores the changed row under the current tab key, which is where the action button
            // reads the dates from.
            viewModel?.currentTabKey?.let {
                viewModel?.dateRangeMap?.put(it, h)
            }
            showMessage(displayFormatedDate, null)
        }
        // The argument order is minimum, default date, listener, maximum.
        showDatePicker(minDate.time, firstDate, listener, finalMaxDate.time)
        AnalyticsEvent(
            "ad_campaign_end_date_tap",
            arrayOf(
                "ad_campaign_create_budget_page", PartnerSettings.getResId(), PartnerSettings.getUserId(),
                firstDate.toString()
            )
        ).send()
    }

    /**
     * Start-date bounds are counted from today: the minimum is today + startNotBeforeTime (default
     * 2) and the maximum is today + startNotAfterTime (default 90).
     */
    override fun onStartDateClicked(
        item: ChoiceMetadata?,
        startIndex: Int,
        firstId: DateButtonData?,
        secondId: DateButtonData?
    ) {
        viewModel?.selectedItem = Pair(item, startIndex)
        val minCal = Calendar.getInstance()
        minCal.add(Calendar.DATE, (item as? DateRangeRVData)?.adData?.startNotBeforeTime ?: 2)
        val minDate = minCal.time

        val maxCal = Calendar.getInstance()
        maxCal.add(Calendar.DATE, (item as? DateRangeRVData)?.adData?.startNotAfterTime ?: 90)
        val maxParsedDate = maxCal.time

        // The picker opens on the earliest allowed day unless the row already holds a start date.
        var firstDate: Date? = minDate
        (item as? DateRangeRVData)?.startDateButton?.let {
            if(it.dateValue != null) {
                firstDate = try {
                    viewModel?.dateFormat?.parse(it.dateValue!!) ?: Calendar.getInstance().time
                } catch (e: ParseException) {
                    l0.J("MerchantLogger", "Error occured", e)
                    Calendar.getInstance().time
                }
            }
        }

        val h = item as? DateRangeRVData
        val listener = DateSelectionListener { date ->
            val newFormatedDate = viewModel?.dateFormat?.format(date)
            val displayFormatedDate = viewModel?.displayDateFormat?.format(date)
            h?.startDateButton?.let {dateButtonData ->
                dateButtonData.buttonText = displayFormatedDate
                dateButtonData.setDateValue(newFormatedDate ?: dateButtonData.dateValue)
            }
            // The end date is adjusted only when the row already has one; a row without an end
            // date keeps none.
            h?.endDateButton?.let {dateButtonData ->
                if(dateButtonData.dateValue != null) {
                    var secondDate = try {
                        viewModel?.dateFormat?.parse(dateButtonData.dateValue!!)
                            ?: Calendar.getInstance().time
                    } catch (e: ParseException) {
                        l0.J("MerchantLogger", "Error occured", e)
                        Calendar.getInstance().time
                    }

                    val secondNextDay = Calendar.getInstance()
                    secondNextDay.time = date
                    // This runs only when h is non-null, which means item is a DateRangeRVData, so
                    // the cast succeeds.
                    val item2 = item as DateRangeRVData
                    // The proposed end date is the picked start plus defaultDurationDays (default
                    // 7).
                    secondNextDay.add(
                        Calendar.DATE,
                        item2.adData?.defaultDurationDays ?: 7
                    )

                    val secondDefaultDate = secondNextDay.time

                    val endButton = item2.endDateButton
                    // When recommendedDuration is set, the end date is always reset to the
                    // proposed date, even if that moves it earlier.
                    if (h?.adData?.recommendedDuration != null) {
                        val formatedSecondDate = viewModel?.dateFormat?.format(secondDefaultDate)
                        val formatedShowSecondDate =
                            viewModel?.displayDateFormat?.format(secondDefaultDate)
                        endButton?.apply {
                            buttonText = formatedShowSecondDate
                            setDateValue(formatedSecondDate ?: dateValue)
                        }
                    } else {
                        // The default end date is capped by the latest end date allowed from today
                        val secondMaxCal = Calendar.getInstance()
                        secondMaxCal.time = Date()
                        secondMaxCal.add(
                            Calendar.DATE,
                            item2.adData?.endNotAfterTime ?: 180
                        )
                        var secondMaxDate = secondMaxCal.time
                        // secondMaxDate becomes the earlier of the proposed date and the cap. For
                        // example, a start of today + 5 gives today + 12, which is below a cap of
                        // today + 180, so today + 12 is used.
                        if (!secondDefaultDate.after(secondMaxDate))
                            secondMaxDate = secondDefaultDate

                        val formatedSecondDate =
                            viewModel?.dateFormat?.format(secondMaxDate)
                        val formatedShowSecondDate =
                            viewModel?.displayDateFormat?.format(secondMaxDate)
                        // The end date only moves later: a current end of today + 30 stays, while
                        // today + 10 becomes today + 12.
                        if (secondDate.before(secondMaxDate)) {
                            endButton?.apply {
                                buttonText = formatedShowSecondDate
                                setDateValue(formatedSecondDate ?: dateValue)
                            }
                        }
                    }
                }
            }
            // The row is stored even when no end date was changed, so the new start date is kept
            // for this tab.
            viewModel?.currentTabKey?.let {
                viewModel?.dateRangeMap?.put(it, h)
            }
            showMessage(displayFormatedDate, null)
        }

        showDatePicker(minDate.time, firstDate, listener, maxParsedDate.time)
        AnalyticsEvent(
            "ad_campaign_start_date_tap",
            arrayOf(
                "ad_campaign_create_budget_page", PartnerSettings.getResId(), PartnerSettings.getUserId(),
                firstDate.toString()
            )
        ).send()
    }

    /**
     * Always returns true after showing the confirm dialog, so the dialog's buttons decide whether
     * the screen closes.
     */
    override fun isEditable(): Boolean {
        trackBackTap("on_back_pressed")
        showExitConfirmDialog()
        return true
    }

    override fun onItemChanged(item: ListItem?, index: Int, clickAction: String?) {}

    /**
     * Sends the position, clears the pending-changes flag for the current tab key, then stores the
     * position and applies the slider. refresh re-applies that same position in INCREMENTAL mode.
     */
    override fun onTabSelected(position: Int) {
        AnalyticsEvent(
            "ad_campaign_create_budget_slider_selected",
            arrayOf(
                "ad_campaign_create_budget_page", PartnerSettings.getResId(), PartnerSettings.getUserId(),
                position.toString()
            )
        ).send()

        viewModel?.currentTabKey?.let {
            viewModel?.pendingChangesMap?.put(it, false)
        }

        viewModel?.selectedSliderValue = position
        viewModel?.applyBudgetSlider(
            viewModel?.selectedSliderValue ?: 0,
            viewModel?.campaignVal?.toInt()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references after the view is torn down; later binding?. calls become
        // no-ops.
        binding = null
    }

    /**
     * A fun interface, so the date callbacks can be written as lambdas.
     */
    fun interface DateSelectionListener {
        fun onDateSelected(date: Date)
    }

    companion object{
        /**
         * Callable without an instance, and unlike the other events it sends the given source in
         * place of the user id.
         */
        fun trackBackTap(source: String) {
            AnalyticsEvent(
                "ad_campaign_budget_back_tap",
                arrayOf("ad_campaign_create_budget_page", PartnerSettings.getResId(), source)
            ).send()
        }

        /**
         * The campaign value goes under the argument key that onStubViewCreated reads.
         */
        fun newInstance(campaignVal: String?): AdsCreateBudgetFragment {
            val fragment = AdsCreateBudgetFragment()
            val args = Bundle()
            args.putString("arg_campaign_val", campaignVal)
            fragment.arguments = args
            return fragment
        }
    }
}
