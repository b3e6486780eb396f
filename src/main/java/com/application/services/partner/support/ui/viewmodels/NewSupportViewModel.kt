/*
 * Drives the help centre screen by asking SupportRepository for support options and recent
 * tickets, and publishing each request's progress as Resource values in optionEvent,
 * ticketsLiveData and the loading flag. The suspend functions set LiveData values directly, so
 * they must run on the main thread, as the viewModelScope.launch calls in refresh, loadOption and
 * raiseTicketSuccess do. An option reply is published as success only when its status is
 * "success", and then only its first option is sent. connectionState, inherited from
 * BaseViewModel, is cleared when an option or ticket fetch starts, and updateNetworkState sets it
 * after option replies.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.SupportOptionsRequest
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.LanguageOptionListType
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.launch

class NewSupportViewModel(
    private val repository: SupportRepository
) : BaseViewModel() {

    val curator by lazy { CommonSupportCurator() }
    val optionEvent = SingleLiveEvent<Resource<Any>>()

    val ticketsLiveData = MutableLiveData<Resource<Any>>()

    val loading = MutableLiveData(false)
    /**
     * Same LiveData object as loading under a second name, so both see every change.
     */
    val isLoading = loading

    private val markdownParser by lazy {
        MarkdownParser()
    }

    /**
     * Parsed once, on first read, from the stored supported_app_languages JSON into the list type
     * that LanguageOptionListType supplies; any exception while parsing leaves it null.
     */
    val supportedLanguages by lazy {
        val type = LanguageOptionListType().type
        try {
            AppUtils2.gson.fromJson<List<*>>(
                PartnerSettings.getString("supported_app_languages", ""),
                type
            )
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchTickets() {
        ticketsLiveData.value = Resource.loading()
        connectionState.postValue(null)

        // Both bounds are left null, so formatDateRange picks the range; its first and second
        // values go to the repository in that order.
        val datePair = CommonSupportCurator.formatDateRange(null, null)

        repository.getSFTicketsList(datePair.first, datePair.second)
            .onSuccess { ticketsList ->
                if (ticketsList.tickets.isNullOrEmpty()) {
                    ticketsLiveData.value = Resource.error(ticketsList.message)
                } else {
                    ticketsLiveData.value = Resource.success(ticketsList)
                }
            }.onFailure {
                ticketsLiveData.value = Resource.error(it.message)
            }
    }


    /**
     * Being offline takes precedence: a successful reply while the device has no network still
     * posts 1; with network, a throwable posts 2 and no throwable clears the state.
     */
    private fun updateNetworkState(e: Throwable?) {
        when {
            !isNetworkAvailable() -> connectionState.postValue(1)
            e != null -> connectionState.postValue(2)
            else -> connectionState.postValue(null)
        }
    }

    suspend fun fetchOptionsSuspend(
        segment: String,
        service: String,
        filter: Map<String, String>?
    ) {
        optionEvent.value = Resource.loading()
        connectionState.postValue(null)

        // Filter entries are added after service, so a filter key "service" replaces it; for
        // example, service "a" with filter {service=b} sends service=b.
        val request = SupportOptionsRequest(
            optionsIds = listOf(segment),
            metaData = mapOf("service" to service) + filter.orEmpty()
        )

        repository.getOptions(request)
            .onSuccess {
                if (it.status == "success") {
                    // getOrNull(0) gives null for a null or empty list, so a success can carry a
                    // null option.
                    val option: SupportOption? = it.options?.getOrNull(0)
                    optionEvent.value = Resource.success(option)
                    updateNetworkState(null)
                } else {
                    optionEvent.value = Resource.error(it.message)
                }
            }.onFailure {
                optionEvent.value = Resource.error(it.message)
                updateNetworkState(it)
            }
    }

    /**
     * Loads the option [optionId] on its own; the first option of the answer reaches optionEvent,
     * as in fetchOptionsSuspend.
     */
    fun fetchSupportOption(optionId: String) {
        loadOption(SupportOptionsRequest(optionsIds = listOf(optionId)))
    }

    /**
     * Loads the help centre option [optionId] for [orderId] (the screen's arguments go along as
     * [params]); the first option of the answer reaches optionEvent. [isHome] (the root help
     * screen) also loads the recent tickets, as refreshOptions does.
     */
    fun refresh(isHome: Boolean, optionId: String?, orderId: String?, params: Map<String, String>) {
        // listOfNotNull turns a null optionId into an empty id list instead of a list holding
        // null.
        loadOption(SupportOptionsRequest(optionsIds = listOfNotNull(optionId), orderId = orderId, metaData = params))
        // Tickets load in their own coroutine, alongside the option request.
        if (isHome) viewModelScope.launch { fetchTickets() }
    }

    private fun loadOption(request: SupportOptionsRequest) {
        viewModelScope.launch {
            loading.value = true
            optionEvent.value = Resource.loading()
            repository.getOptions(request)
                .onSuccess {
                    if (it.status == "success") {
                        optionEvent.value = Resource.success(it.options?.getOrNull(0))
                        updateNetworkState(null)
                    } else {
                        optionEvent.value = Resource.error(it.message)
                    }
                }.onFailure {
                    optionEvent.value = Resource.error(it.message)
                    updateNetworkState(it)
                }
            // Cleared only after the reply has been handled on either path, so observers see
            // loading end after optionEvent has changed.
            loading.value = false
        }
    }

    /** The markdown [text] as styled text, through the screen's markdown parser. */
    suspend fun parseMarkdown(text: CharSequence?): CharSequence = markdownParser.parse(text)

    /** After a ticket is raised from the help centre, the recent tickets are loaded again. */
    fun raiseTicketSuccess() {
        viewModelScope.launch { fetchTickets() }
    }
}
