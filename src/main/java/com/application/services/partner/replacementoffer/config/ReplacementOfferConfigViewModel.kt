/*
 * Backs a replacement-offer configuration screen. It holds the screen state in a state flow and
 * turns taps on checkboxes, radio rows, horizontal selectors and date pickers into new lists
 * through injected use cases. It also verifies an OTP through the replacement offer repository.
 * Selection taps run one at a time under a single mutex and hand their list to setNewList on a
 * background dispatcher, while highlighting uses a compare-and-set retry loop. OTP progress
 * reaches the UI through the message LiveData, and a successful verification also emits the
 * response's dialog data as an event.
 */
package com.application.services.partner.replacementoffer.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.offer.ui.offerconfigv2.usecases.HorizontalSelectionUseCase
import com.application.services.partner.replacementoffer.ReplacementOfferRepository
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.ui.usecase.CheckboxSelectionUseCase
import com.application.services.partner.ui.usecase.DateTimeSelectionUseCase
import com.application.services.partner.ui.usecase.HighlightUnselectedFieldsUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.usecase.RadioSelectionUseCase
import com.application.services.partner.ui.usecase.ValueSelectionUseCase
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.SelectableListRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Extends OtpViewModel so the OTP bottom sheet can request and submit codes here;
 * otpVerificationRepo is passed only to the superclass constructor and is not kept as a property.
 */
class ReplacementOfferConfigViewModel(
    private val replacementOfferRepository: ReplacementOfferRepository,
    val snippetCurator: SnippetCurator,
    private val snippetCuratorHelper: SnippetCuratorHelper,
    private val markdownParser: MarkdownParser,
    private val radioSelectionUseCase: RadioSelectionUseCase,
    private val horizontalSelectionUseCase: HorizontalSelectionUseCase,
    valueSelectionUseCase: ValueSelectionUseCase,
    private val dateTimeSelectionUseCase: DateTimeSelectionUseCase,
    private val checkboxSelectionUseCase: CheckboxSelectionUseCase,
    val inputValidationUseCase: InputValidationUseCase,
    private val highlightUnselectedFieldsUseCase: HighlightUnselectedFieldsUseCase,
    otpVerificationRepo: GenericOtpVerificationRepo,
    initialState: ReplacementOfferConfigState
) : OtpViewModel(otpVerificationRepo) {

    /**
     * Seeded with initialState; highlightUnselectedFields replaces the whole value with a copied
     * state rather than changing the list in place.
     */
    private val uiState = MutableStateFlow(initialState)
    val uiStateFlow: StateFlow<ReplacementOfferConfigState> = uiState.asStateFlow()

    /** The writable screen state, for the loading and list-update steps kept beside this class. */
    internal val _uiState: MutableStateFlow<ReplacementOfferConfigState>
        get() = uiState

    /** The replacement offer endpoints, for the same steps. */
    internal val repository: ReplacementOfferRepository
        get() = replacementOfferRepository

    /**
     * Carries OTP progress: loading when a code is submitted, then success with no data, or an
     * error holding the failure's message.
     */
    private val mutableMessage = MutableLiveData<Resource<String>>()
    val message: LiveData<Resource<String>> = mutableMessage

    /**
     * Set only after a successful verification, with the dialog data from the response.
     */
    private val mutableDialogEvent = LiveEvent<DialogData>()
    val dialogEvent: LiveEvent<DialogData> = mutableDialogEvent

    /**
     * Insertion-ordered headers that callers fill before a code is submitted; each verification
     * copies them into a new HashMap when the call is made, so later edits do not reach a request
     * already sent.
     */
    val pendingHeaders = linkedMapOf<String, String>()

    /**
     * OTP progress is reported through the same message stream that onOtpSubmitted updates.
     */
    override fun requestOtp(): LiveData<Resource<String>> = message

    override fun onOtpSubmitted(code: String?, sessionId: String?) {
        viewModelScope.launch {
            // Loading is posted before the network call so progress can show at once;
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed.
            mutableMessage.value = Resource.loading()

            val safeCode = code.nullToEmpty()
            val safeSessionId = sessionId.nullToEmpty()

            val result = replacementOfferRepository.verifyOtp(
                otp = safeCode,
                sessionId = safeSessionId,
                headers = HashMap<String, String>().apply { putAll(pendingHeaders) }
            )

            // On success the message becomes success before the dialog event fires; on failure
            // only the error message is posted and no dialog is emitted.
            result.onSuccess { response ->
                mutableMessage.value = Resource.success(null)
                mutableDialogEvent.value = response.dialogData
            }.onFailure { error ->
                mutableMessage.value = Resource.error(error.message)
            }
        }
    }

    /**
     * The selector row whose date picker is open; null until a selector row is tapped, and then
     * the picked date matches no row by identity.
     */
    var identityConfig: IdentityConfig? = null

    // Serializes selection read-compute-publish steps.
    private val selectionMutex = Mutex()

    // Centralized state update function
    private suspend fun updateItems(updatedList: List<ListItem>) {
        // The list goes to setNewList on Dispatchers.Default while the caller suspends until it
        // finishes, so a selection holding the mutex keeps the lock until its list has been handed
        // over.
        withContext(Dispatchers.Default) {
            setNewList(updatedList)
        }
    }

    /**
     * Each tap launches its own coroutine, and the shared mutex makes them run one at a time, so
     * no tap computes from a list that another tap is about to replace.
     */
    fun handleCheckboxSelection(item: TextWithRightCheckboxModel) {
        viewModelScope.launch {
            selectionMutex.withLock {
                // The snapshot is read under the lock, so each selection starts from the list
                // published by the previous one.
                val currentList = uiState.value.uiList
                val updatedList = checkboxSelectionUseCase.onCheckboxSelected(item, currentList)
                updateItems(updatedList)
            }
        }
    }

    fun handleHorizontalSelection(item: SelectableListRVData) {
        viewModelScope.launch {
            selectionMutex.withLock {
                val currentList = uiState.value.uiList
                // This use case also receives snippetCuratorHelper and markdownParser along with
                // the item and the current list.
                val updatedList = horizontalSelectionUseCase.onHorizontalSelected(
                    item,
                    currentList,
                    snippetCuratorHelper,
                    markdownParser
                )
                updateItems(updatedList)
            }
        }
    }

    fun handleRadioSelection(item: TextWithRightRadioModel) {
        viewModelScope.launch {
            selectionMutex.withLock {
                val currentList = uiState.value.uiList
                val updatedList = radioSelectionUseCase.onRadioItemSelected(item, currentList)
                updateItems(updatedList)
            }
        }
    }

    fun highlightUnselectedFields() {
        viewModelScope.launch {
            // Retries until its write lands on the same state it read.
            var success: Boolean
            do {
                val currentState = uiState.value
                val currentList = uiState.value.uiList
                val updatedList = highlightUnselectedFieldsUseCase.highlight(currentList)

                val newState = currentState.copy(uiList = updatedList)
                // compareAndSet succeeds only if the state still equals the snapshot taken at the
                // top of the loop. For example, with snapshot A, a checkbox tap publishes B,
                // compareAndSet(A, ...) fails, and the loop reads B and highlights again. A
                // selection made in between is therefore never overwritten.
                success = uiState.compareAndSet(currentState, newState)
            } while (!success)
        }
    }

    fun onDateSelection(timestamp: Long, action: OpenDatePickerAction) {
        viewModelScope.launch {
            val currentList = uiState.value.uiList
            // Passes identityConfig from the last tapped selector row, which stays null until a
            // row is tapped; the fourth argument is always null here.
            val updatedList = dateTimeSelectionUseCase.onDateSelected(
                timestamp, identityConfig, action, null, currentList
            )
            updateItems(updatedList)
        }
    }

}
