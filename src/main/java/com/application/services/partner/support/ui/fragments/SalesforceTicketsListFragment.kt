/*
 * Lists the user's support tickets with search, a filter button and a date-range filter, and can
 * jump straight to one ticket's detail from deep-link arguments. onViewCreated binds the view,
 * gets a SalesForceTicketListViewModel scoped to this fragment, and wires the toolbar search view,
 * the filter button, the date handler and the recycler to listener objects that hold this
 * fragment. The ticket list and connection state arrive through view-model LiveData. Filter
 * choices come back through onActionSelected and date choices through onDateRangeChanged. Both
 * forward to the view model or to the date handler that shares its date filter use case.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.SalesforceTicketsListBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.escalation.EscalationClickListener
import com.application.services.partner.support.screens.order.rejectitem.RejectItemsObserver
import com.application.services.partner.support.screens.order.rejectorder.RejectOrderObserver
import com.application.services.partner.support.screens.tapes.addressinput.AddressInputCallbacks
import com.application.services.partner.support.screens.ticket.ticketfeedback.TicketFeedbackClickListener
import com.application.services.partner.support.ui.viewhandler.DateFilterViewHandler
import com.application.services.partner.support.ui.viewmodels.SalesForceTicketListViewModel
import com.application.services.partner.support.ui.viewrenderers.SFTicketPreviewVR
import com.application.services.partner.support.utils.SupportActionListener
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.DateBottomSheetFragment.DateTypes
import com.application.services.partner.ui.viewinteractions.DateRangeListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setPaddingFromDimens
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import java.util.Date

class SalesforceTicketsListFragment :
    BaseFragment(R.layout.fragment_all_orders),
    SupportActionListener,
    DateRangeListener {

    var binding: SalesforceTicketsListBinding? = null
    private val dateFilterViewHandler by lazy { DateFilterViewHandler() }
    val dateTypes by lazy {
        ArrayList<DateTypes.DateType>().apply {
            add(DateTypes.DateType(DateTypes.LAST_SEVEN_DAYS, DateTypes.LAST_SEVEN_DAYS_TEXT))
            add(DateTypes.DateType(DateTypes.LAST_THIRTY_DAYS, DateTypes.LAST_THIRTY_DAYS_TEXT))
            add(DateTypes.DateType(DateTypes.CUSTOM_DATE, DateTypes.SELECT_DATE_TEXT))
        }
    }
    /**
     * Set in onViewCreated; stays null when no activity is attached, which turns every viewModel?.
     * call into a no-op.
     */
    var viewModel: SalesForceTicketListViewModel? = null
    var adapter: ListItemAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = SalesforceTicketsListBinding.bind(view)

        // Only applicationContext comes from the activity; the provider is keyed to the fragment,
        // so the view model lives as long as the fragment.
        activity?.apply {
            viewModel =
                ViewModelProvider(
                    this@SalesforceTicketsListFragment,
                    SupportViewModelFactory(applicationContext)
                )[SalesForceTicketListViewModel::class.java]
        }

        binding!!.apply {
            toolbar.title =
                AppContextHolder.mContext.resources.getString(R.string.all_tickets)
            toolbar.setNavigationOnClickListener(EscalationClickListener(this@SalesforceTicketsListFragment, 2))
            toolbar.inflateMenu(R.menu.menu_search)
            with(toolbar) {
                val item = menu?.findItem(R.id.action_search)
                val searchView = item?.actionView as? SearchView
                searchView?.let { sv ->
                    sv.maxWidth = Integer.MAX_VALUE
                    // Zeroes only the start padding and keeps the current top, end and bottom
                    // padding.
                    sv.setPaddingRelative(0, sv.paddingTop, sv.paddingEnd, sv.paddingBottom)
                    sv.queryHint = getString(R.string.search_with_ticket_id)
                    sv.setOnSearchClickListener(TicketFeedbackClickListener(1))
                    sv.setOnCloseListener(AddressInputCallbacks(this@SalesforceTicketsListFragment, 5))
                    sv.setOnQueryTextListener(SalesforceTicketsSearchListener(this@SalesforceTicketsListFragment))
                }
            }

            btnFilter.setDebouncedClick(TicketsFilterClickListener(this@SalesforceTicketsListFragment))
            // The button, the view model's date filter use case and the selection listener are
            // handed over together, so date picks reach the same use case the view model filters
            // with.
            dateFilterViewHandler.apply {
                setDateControls(
                    dateButton = btnSelectDate,
                    useCase = viewModel?.dateFilterUseCase,
                    dateRangeListener = DateFilterSelectionListener(this@SalesforceTicketsListFragment)
                )
            }

            rvAllOrders.also {
                it.layoutManager = LinearLayoutManager(it.context)
                // Item clicks go through a listener that holds both the RecyclerView and this
                // fragment.
                val recyclerClickListener = TicketItemClickListener(it, this@SalesforceTicketsListFragment)
                // The adapter gets one renderer, SFTicketPreviewVR, for ticket preview rows.
                adapter = ListItemAdapter(arrayListOf(SFTicketPreviewVR(recyclerClickListener)))
                it.adapter = adapter
                it.setPaddingFromDimens(
                    com.application.services.partner.R.dimen.sushi_spacing_mini,
                    com.application.services.partner.R.dimen.sushi_spacing_mini,
                    com.application.services.partner.R.dimen.sushi_spacing_mini,
                    com.application.services.partner.R.dimen.sushi_spacing_mini
                )
            }

            // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView nulls
            // the binding.
            viewModel?.ticketsResult?.observe(
                viewLifecycleOwner,
                RejectOrderObserver(this@SalesforceTicketsListFragment, 4)
            )

            viewModel?.connectionState?.observe(
                viewLifecycleOwner,
                RejectItemsObserver(this@SalesforceTicketsListFragment, 6)
            )

            // The fetch starts only after both observers are registered.
            viewModel?.fetchTickets()
        }
        AnalyticsEvent(
            "screen_impression",
            arrayOf("support_ticket_list_screen", AppPreferences2.getResId()),
            isScreenImpression = true
        ).send()
        // Opens the detail for the first deep-link entry. For an array ["a", "b"], only "a" is
        // used. A null array, an empty array or a null first entry opens nothing. The key is
        // removed first, so a later recreation of the view does not open the same detail again.
        arguments?.getStringArray("deeplink_data")?.firstOrNull()?.let { url ->
            arguments?.remove("deeplink_data")
            (activity as? BaseActivity)?.showFragment(
                SalesforceTicketDetailFragment.newInstance(
                    url,
                    binding!!.toolbar.title.toString(),
                    isDuplicateTicket = false
                )
            )
        }
    }

    /**
     * Updates the button label first and then the stored range, both on the shared date handler.
     */
    override fun onDateRangeChanged(startDate: Date, endDate: Date) {
        dateFilterViewHandler.apply {
            setBtnText(startDate = startDate, endDate = endDate)
            setDate(startDate, endDate)
        }
    }

    companion object {
        /**
         * With the default null, a null array is stored under the key, getStringArray returns
         * null, and onViewCreated opens no detail.
         */
        fun newInstance(deeplinkData: Array<String?>? = null): SalesforceTicketsListFragment {
            return SalesforceTicketsListFragment().apply {
                arguments = Bundle().apply {
                    putStringArray(
                        "deeplink_data", deeplinkData
                    )
                }
            }
        }
    }

    /**
     * Called when a filter option is chosen: the button shows the chosen text, and the view model
     * gets both the item id and that text.
     */
    override fun onActionSelected(itemId: Int, filterText: String) {
        binding!!.btnFilter.text = filterText
        viewModel?.applyFilter(itemId, filterText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes an empty query to the view model before the binding is dropped.
        viewModel?.searchTickets(query = "")
        binding = null
    }
}
