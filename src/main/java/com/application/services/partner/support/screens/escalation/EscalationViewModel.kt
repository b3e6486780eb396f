package com.application.services.partner.support.screens.escalation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.escalation.EscalationRaiseTicketConfig
import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.ui.viewrenderers.EscalateItem
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.launch

/**
 * Escalation data is fetched as soon as the model is created, so observers may miss the loading
 * state if they attach after construction.
 */
class EscalationViewModel(
    val supportRepository: SupportRepository,
    private val markdownParser: MarkdownParser
): BaseViewModel()
{
    var resolved: Boolean = false
    val ticketResult: LiveEvent<Resource<Pair<String?, String?>>> = LiveEvent()
    val escalationResult: LiveEvent<Resource<EscalationResponse>> = LiveEvent()
    val escalationRows: LiveEvent<List<EscalateItem>> = LiveEvent()
    val raiseTicketConfig: MutableLiveData<EscalationRaiseTicketConfig> = MutableLiveData()
    val raiseTicketConfigLiveData: MutableLiveData<EscalationRaiseTicketConfig> = raiseTicketConfig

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
                // Only an explicit true counts; a null flag is treated as false, and this value is
                // later sent with every ticket update.
                resolved = (it.isOneSupport == true)
                escalationResult.setValue(Resource.success(it))
                // The rows are built in a separate coroutine, so the config and state updates
                // below may run before the rows are published.
                viewModelScope.launch {
                    curateEscalationData(escalationResponse = it)
                }
                raiseTicketConfig.setValue(
                    it.raiseTicketConfig?.apply {
                        parsedTitle = markdownParser.parse(title, 1)
                        parsedSubtitle = markdownParser.parse(subtitle, 1)
                    }
                )
                connectionState.setValue(null)
            }.onFailure {
                escalationResult.setValue(Resource.error(it.message))
                updateConnectionState(true, true)
            }
        }
    }
}
