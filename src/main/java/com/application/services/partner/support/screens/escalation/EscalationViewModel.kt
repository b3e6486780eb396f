/*
 * Loads escalation data as soon as the view model is created. It publishes loading, success or
 * error through escalationResult, builds rows with curateEscalationData, and publishes the
 * raise-ticket config with parsed title and subtitle. A failed fetch posts an inline error with a
 * retry button that calls the same fetch again. submitEscalateL1 and submitTicket report their
 * outcome through ticketResult. submitTicket also reads resolved, which a successful fetch sets.
 */
package com.application.services.partner.support.screens.escalation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.escalation.EscalationRaiseTicketConfig
import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.support.model.responses.escalation.TicketCreateDetail
import com.application.services.partner.support.model.requests.EscalationRaiseRequest
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.ui.viewrenderers.EscalateItem
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.launch

class EscalationViewModel(
    val supportRepository: SupportRepository,
    private val markdownParser: MarkdownParser
): BaseViewModel()
{
    /**
     * This is true only when the last successful fetch had isOneSupport == true. It stays false
     * until a fetch succeeds, and a failed fetch leaves it unchanged. submitTicket passes it as
     * isNewFlow.
     */
    var resolved: Boolean = false
    /**
     * The pair holds the complaint-raised title and subtitle. Both submitEscalateL1 and
     * submitTicket write here.
     */
    val ticketResult: LiveEvent<Resource<Pair<String?, String?>>> = LiveEvent()
    val escalationResult: LiveEvent<Resource<EscalationResponse>> = LiveEvent()
    val escalationRows: LiveEvent<List<EscalateItem>> = LiveEvent()
    val raiseTicketConfig: MutableLiveData<EscalationRaiseTicketConfig> = MutableLiveData()
    /**
     * This is the same object as raiseTicketConfig, so observers of either one see every value
     * set.
     */
    val raiseTicketConfigLiveData: MutableLiveData<EscalationRaiseTicketConfig> = raiseTicketConfig

    /** The escalation level of the contact whose letter is open. */
    val level: MutableLiveData<Int?> = MutableLiveData()

    /**
     * Escalates the concern in [detail] (with the partner's reason) to [nextLevel]; the result goes
     * to ticketResult with the complaint-raised title and subtitle to show.
     */
    fun submitEscalateL1(detail: TicketCreateDetail?, nextLevel: Int?) {
        viewModelScope.launch {
            ticketResult.setValue(Resource.loading())
            // A null detail sends a null reason and a null previous reference id.
            supportRepository.raiseEscalation(EscalationRaiseRequest(detail?.reason, nextLevel, detail?.previousRefId))
                .onSuccess {
                    // On success the title and subtitle come from detail, not from the escalation
                    // response.
                    ticketResult.setValue(Resource.success(detail?.complaintRaisedBody?.title to detail?.complaintRaisedBody?.subtitle))
                }.onFailure {
                    ticketResult.setValue(Resource.error(it.message))
                }
        }
    }

    /** Failed requests, for the screen to show inline (with a retry) or as a toast. */
    val errorEvents: LiveEvent<ViewModelEvent> = LiveEvent()

    /** Repeats the failed call; the escalation data is the only call this screen makes. */
    fun retryError(apiType: String?) {
        // apiType is ignored, so every retry runs the escalation fetch.
        fetchEscalationData()
    }

    init
    {
        fetchEscalationData()
    }

    fun fetchEscalationData(): Unit
    {
        viewModelScope.launch {
            escalationResult.setValue(Resource.loading())
            // state code held while the request runs; cleared with null afterwards
            connectionState.setValue(5)
            supportRepository.fetchEscalationData().onSuccess {
                // A null isOneSupport counts as false.
                resolved = (it.isOneSupport == true)
                escalationResult.setValue(Resource.success(it))
                // Rows are built in a separate coroutine. The config and connection state below
                // are set without waiting for it.
                viewModelScope.launch {
                    curateEscalationData(escalationResponse = it)
                }
                raiseTicketConfig.setValue(
                    it.raiseTicketConfig?.apply {
                        // The parsed fields are filled in on the response's own config object
                        // before it is published. A null config publishes null.
                        parsedTitle = markdownParser.parse(title, 1)
                        parsedSubtitle = markdownParser.parse(subtitle, 1)
                    }
                )
                connectionState.setValue(null)
            }.onFailure {
                escalationResult.setValue(Resource.error(it.message))
                // The failure path calls updateConnectionState instead of clearing the state to
                // null.
                updateConnectionState(true, true)
                // The apiType "escalation_data" travels with the error, so a retry can pass it
                // back to retryError.
                errorEvents.setValue(
                    ViewModelEvent.EventTypeError(
                        shouldShowInlineError = true,
                        errorMessage = ErrorData(
                            shouldShowInlineError = true,
                            messageTitle = it.message,
                            buttonText = AppContextHolder.getString(R.string.retry),
                            apiType = "escalation_data"
                        )
                    )
                )
            }
        }
    }
}
