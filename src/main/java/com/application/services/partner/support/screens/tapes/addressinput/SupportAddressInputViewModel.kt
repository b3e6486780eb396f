/*
 * Holds the state of an address form for a support ticket: three text fields with their error
 * flows, a city and state filled from a pincode lookup, and an overall validity flag.
 * validatePincode asks the repository about the current pincode, fills city, state and the pincode
 * error, then reruns validateForm. createTapeSupportTicket builds a ticket request from the
 * selected option's metadata and the form data, and reports the outcome through
 * baseConnectionStateEvents. If selectedOption is null, the request goes out with a null issue,
 * sub-issue and subject.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.CreateSalesForceTicketRequest
import com.application.services.partner.support.model.responses.PincodeValidationResponse
import com.application.services.partner.support.model.responses.SupportMetaFormData
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.PhoneNumberValidator
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SupportAddressInputViewModel(
    val phoneNumberValidator: PhoneNumberValidator,
    private val repository: SupportRepository
) : BaseViewModel() {

    var selectedOption:SupportOption? = null

    var addressLine = ""
    private val _addressLineError = MutableStateFlow<String?>(null)
    val addressLineErrorState = _addressLineError.asStateFlow()

    var landmark = ""
    private val _landmarkError = MutableStateFlow<String?>(null)
    val landmarkErrorState = _landmarkError.asStateFlow()

    var pincode = ""
    private val _pincodeError = MutableStateFlow<String?>(null)
    val pincodeErrorState = _pincodeError.asStateFlow()

    /** The address-line, landmark and pincode errors as the form's field listeners set them. */
    val addressLineError: MutableStateFlow<String?> get() = _addressLineError
    val landmarkError: MutableStateFlow<String?> get() = _landmarkError
    val pincodeError: MutableStateFlow<String?> get() = _pincodeError

    /**
     * Each successful pincode lookup overwrites these, and validateForm needs both to be
     * non-blank.
     */
    var city = ""
    var state = ""

    private val _isFormValid = MutableStateFlow(false)
    val isFormValidState = _isFormValid.asStateFlow()

    /** True while the form's request runs; the action button shows a loader meanwhile. */
    val isLoading = MutableLiveData(false)

    /** Sets the form's validity directly, as the address form's field listeners decide it. */
    fun setFormValid(isValid: Boolean) {
        _isFormValid.value = isValid
    }

     /**
      * Holds the latest pincode lookup result. After a failure it still carries the data from the
      * previous lookup.
      */
     private val _pincodeResult = MutableStateFlow<Resource<PincodeValidationResponse>?>(null)
     val pincodeResultState = _pincodeResult.asStateFlow()

    /**
     * The form is valid only when all five text fields are non-blank and none of the three error
     * flows holds a message. For example, a pincode error keeps it false even when an earlier
     * lookup filled city and state.
     */
    fun validateForm() {
        val isValid = addressLine.isNotBlank() && 
                     _addressLineError.value == null &&
                     landmark.isNotBlank() && 
                     _landmarkError.value == null &&
                     pincode.isNotBlank() && 
                     _pincodeError.value == null &&
                     city.isNotBlank() && 
                     state.isNotBlank()
        _isFormValid.value = isValid
    }

    /**
     * Runs in the caller's coroutine and sends whatever pincode holds, without checking for blank
     * input first.
     */
    suspend fun validatePincode() = coroutineScope{
        // Saved before the loading state replaces it, so the error state below can still expose
        // the last good response.
        val previousData = _pincodeResult.value?.data
        _pincodeResult.value = Resource.loading()
        repository.validatePincode(pincode).onSuccess {
            _pincodeResult.value = Resource.success(it)
            city = it.cityName.nullToEmpty()
            state = it.state.nullToEmpty()
            // A null isValid counts as invalid, so the error is cleared only when the response
            // says true.
            _pincodeError.value = if(it.isValid == true) null else AppContextHolder.mContext.resources.getString(R.string.error_pincode)
            validateForm()
            // A success clears the shared connection state. A failure sets it to 1 only when no
            // network is available.
            connectionState.value = null
        }.onFailure {
            _pincodeResult.value = Resource.error(it.message, previousData)
            // Shows the failure's message, or the generic pincode error string when the message is
            // null.
            _pincodeError.value = it.message ?: AppContextHolder.mContext.resources.getString(R.string.error_pincode)
            validateForm()
            if (!isNetworkAvailable()){
                connectionState.value = 1
            }
        }
    }

    /** Messages and error states for the address form (BaseViewModel's connection events are plain Ints). */
    val baseConnectionStateEvents = LiveEvent<BaseConnectionState?>()

    /**
     * Raises a support ticket for the selected option (its meta's issue, sub-issue and subject) with
     * the address form's fields as the description; the option's toast message is shown on success.
     */
    fun createTapeSupportTicket(formData: SupportMetaFormData) {
        val metaData = selectedOption?.metaData
        // listOfNotNull drops nulls and the filter drops blanks before the newline join. For
        // example, description "X", phone "" and address "A" give "X\nA".
        val description = listOfNotNull(
            metaData?.ticketDescription,
            formData.phone,
            formData.address,
            formData.pincode,
            formData.city,
            formData.state
        ).filter { it.isNotBlank() }.joinToString("\n")
        val request = CreateSalesForceTicketRequest(
            issue = metaData?.issue,
            subIssue = metaData?.subIssue,
            issueSubject = metaData?.subject,
            issueDescription = description
        )
        // Set before the launch and cleared after either branch, so the loader covers the whole
        // request.
        isLoading.value = true
        viewModelScope.launch {
            repository.raiseSFTicket(request).onSuccess {
                // The option's own toast message takes precedence over the server's message.
                baseConnectionStateEvents.value = BaseConnectionState.MessageAlert(
                    metaData?.toastMessage ?: it.message.nullToEmpty()
                )
            }.onFailure {
                // The network is checked only after the call fails, to choose between an error
                // state and an alert.
                baseConnectionStateEvents.value = if (!isNetworkAvailable()) {
                    BaseConnectionState.SetErrorState(1)
                } else {
                    BaseConnectionState.MessageAlert(it.message.nullToEmpty())
                }
            }
            isLoading.value = false
        }
    }

    companion object

}
