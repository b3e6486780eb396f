/*
 * Keeps the ticket list for a date range and narrows it by status and by search text. fetchTickets
 * loads the tickets for the range held by dateFilterUseCase into allTickets, and the date mediator
 * refetches whenever that range changes. applyFilter and searchTickets only read that cache and
 * publish a subset. Results go to ticketsResult, while connectionState carries the numeric codes
 * set here. statusFilter, filterIndex and searchQuery persist between calls, so a refetch or a
 * cleared search can restore the current filter.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.usecase.DateFilterUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList

class SalesForceTicketListViewModel(
    val supportRepository: SupportRepository,
    val dateFilterUseCase: DateFilterUseCase
) : BaseViewModel() {

    companion object {
        /**
         * Position of "All tickets" in statusLabels, which applyFilter treats as no filter.
         */
        const val ZERO_INDEX = 0 //first index
    }

    val ticketsResult = MutableLiveData<Resource<Any>>()
    /**
     * Unfiltered tickets from the last successful fetch, cleared on any failure or empty response;
     * filtering and search read it and never write it.
     */
    val allTickets = arrayListOf<Any>()
    /**
     * applyFilter maps a filter index to a label here, so the order of entries is significant.
     */
    val statusLabels = LinkedList<String>()
    val respondedStatusLabels = LinkedList<String>()
    /**
     * Null means no status filter; otherwise it is reapplied after each refetch and when a search
     * is cleared.
     */
    var statusFilter: String? = null
    var filterIndex = ZERO_INDEX
    var searchQuery: String = ""

    val curator: CommonSupportCurator by lazy { CommonSupportCurator() }

    val dateObserver = UnitChangeObserver()
    val dateFilterMediator = MediatorLiveData<Unit>()

    /**
     * The mediator forwards date-range events only while it has an observer, so the observeForever
     * call below is what makes range changes trigger fetchTickets.
     */
    init {
        dateFilterMediator
            .addSource(dateFilterUseCase.dateRangeEventsView) {
                fetchTickets()
            }
        statusLabels.addAll(
            listOf(
                "All tickets", "Open",
                "Awaiting your reply", "Solved", "Closed"
            )
        )
        respondedStatusLabels.addAll(
            listOf(
                "All tickets", "Open",
                "Awaiting your reply", "Response received", "Closed"
            )
        )

        dateFilterMediator.observeForever(dateObserver)
    }


    /**
     * Example: i = 3 picks "Solved" and keeps tickets whose status equals it exactly; a result
     * with no tickets posts state 4 and an error with an empty message.
     */
    fun applyFilter(i: Int, selectedFilter: String) {
        val s = ListUtils2.nullToEmpty(statusLabels.getOrNull(i))
        // Launching on viewModelScope keeps the direct value writes below on the main thread, even
        // when searchTickets calls this from a background context.
        viewModelScope.launch {
            filterIndex = i
            // Only this label comparison ignores case; the status comparison below does not.
            if (s.lowercase()
                == "All tickets".lowercase()
            ) {
                statusFilter = null
                filterIndex = ZERO_INDEX
                ticketsResult.postValue(Resource.success(allTickets))
                connectionState.postValue(null)
            } else {
                //filter
                val tickets = allTickets.filterIsInstance<SFTicket>()
                val results = tickets.filter {
                    it.status == s
                }
                statusFilter = s
                if (results.isNotEmpty()) {
                    connectionState.postValue(null)
                    ticketsResult.value = Resource.success(results)
                } else {
                    connectionState.postValue(4)
                    ticketsResult.value = Resource.error("")
                }
            }
        }
    }


    fun handleError(ex: Throwable?) {
        // Being offline takes priority: code 1 is posted even when an exception is given, 2 marks
        // any other failure, and null clears the state.
        val status = isNetworkAvailable()
        when {
            !status -> connectionState.postValue(1)
            ex != null -> connectionState.postValue(2)
            else -> connectionState.postValue(null)
        }
    }


    fun fetchTickets() {
        // Clears a stale error state, or posts 1 when offline, before the request is even made.
        handleError(null)
        ticketsResult.value = Resource.loading()
        viewModelScope.launch {
            val (startAt, endAt) = CommonSupportCurator.formatDateRange(
                dateFilterUseCase.startDate,
                dateFilterUseCase.endDate
            )
            supportRepository.getSFTicketsList(startAt, endAt)
                .onSuccess { response ->
                    //handle success
                    val postResult = response.tickets?.takeIf { it.isNotEmpty() }

                    when {
                        postResult != null -> {
                            allTickets.clear()
                            allTickets.addAll(postResult)
                            if (statusFilter != null)
                                // Refiltering goes through filterIndex, so the label is looked up
                                // again from statusLabels.
                                applyFilter(filterIndex, statusFilter!!)
                            else
                                ticketsResult.value = Resource.success(postResult)
                        }
                        else -> {
                            allTickets.clear()
                            connectionState.postValue(4)
                            ticketsResult.value = Resource.error(response.message)
                        }
                    }
                }
                .onFailure { ex ->
                    allTickets.clear()
                    handleError(ex)
                    ticketsResult.value = Resource.error(ex.message)
                }
        }
    }


    fun searchTickets(query: String) {
        // Repeating the same query does nothing, and because searchQuery starts empty, an initial
        // blank search returns here.
        if (searchQuery == query) return
        searchQuery = query
        viewModelScope.launch {
            // The copy is taken on the main thread, so background filtering never iterates the
            // list while a fetch is replacing it.
            val snapshot = allTickets.toList()
            withContext(Dispatchers.Default) {
                val results = when {
                    searchQuery.isNotBlank()-> {
                        val tickets = snapshot.filterIsInstance<SFTicket>()
                        tickets.filter { ticket ->
                            val status = statusFilter
                            if (status != null && ticket.status != status)
                                false
                            else {
                                // Ids match case-sensitively and titles ignore case: the query
                                // "ab" matches the title "ABC" but not the id "AB12".
                                ticket.ticketId?.contains(
                                    searchQuery
                                ) == true || ticket.ticketTitle?.contains(
                                    searchQuery,
                                    true
                                ) == true
                            }
                        }
                    }
                    else -> null
                }

                when {
                    results != null && results.isNotEmpty() -> {
                        connectionState.postValue(null)
                        ticketsResult.postValue(Resource.success(results))
                    }
                    // A blank query restores the view from before the search, status-filtered if a
                    // filter is set.
                    searchQuery.isBlank() -> {
                        connectionState.postValue(null)
                        //return the tickets list displayed before the search
                        statusFilter?.let {
                            applyFilter(filterIndex, it)
                        } ?: kotlin.run {
                            ticketsResult.postValue(Resource.success(allTickets))
                        }
                    }
                    else -> {
                        // A search with no matches leaves ticketsResult as it was and only posts
                        // state 4.
                        connectionState.postValue(4)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // The observer was added with observeForever, so it has to be removed here or date events
        // would keep reaching this ViewModel.
        dateFilterMediator.removeObserver(dateObserver)
    }
}
