/*
 * Backs the edit-contact-details screen by mirroring the store's state into LiveData and reacting
 * to save results. When a save succeeds, the response's verifications are queued. Each call to
 * navigateToVerification then consumes one queued item and opens its screen, and the response
 * dialog is shown once the queue is empty. Taps recorded by the listener are kept as pending
 * selections and announced through events. The screen later supplies an image URL or a country
 * code, and the curator applies it to the form element at the recorded position.
 */
package com.application.services.partner.screens.editcontactdetails

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.screens.editcontactdetails.action.SaveDetailsAction
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsCurator
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsRepo
import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.screens.editcontactdetails.model.EditableItem
import com.application.services.partner.screens.editcontactdetails.model.UpdateContactDetailsResponse
import com.application.services.partner.screens.editcontactdetails.model.VerifyData
import com.application.services.partner.screens.verifycontactdetails.VerifyContactDetailsFragment
import com.application.services.partner.screens.verifycontactdetails.model.VerifyContactDetailsData
import com.application.services.partner.screens.verifyotp.OtpVerificationFragment
import com.application.services.partner.screens.verifyotp.model.OtpVerificationData
import com.application.services.partner.ui.redux.UniversalReduxStore
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.mapToBundle
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.snippet.ImageInputData
import com.application.services.uikit.snippet.PhoneInputData
import kotlinx.coroutines.launch
import java.util.LinkedList

internal class EditContactDetailsViewModel(
    internal val store: UniversalReduxStore<EditContactDetailsState>,
    private val curator: EditContactDetailsCurator,
    private val repo: EditContactDetailsRepo
) : BaseViewModel() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the dialog from the latest successful response until the verification queue runs dry;
     * a non-null argument to navigateToVerification replaces it.
     */
    var pendingDialogData: DialogData? = null
    /**
     * The stateFlow can emit again with the same request state while other fields change;
     * comparing by reference with !== keeps one success from queuing and navigating twice.
     */
    private var handledRequestState: Any? = null
    /**
     * FIFO queue drained by poll in navigateToVerification. It is replaced only when a success
     * response needs verification and has a non-empty list; otherwise earlier leftovers stay
     * queued.
     */
    var pendingVerifications = LinkedList<VerifyData>()
    val listener = EditContactDetailsListener(this)

    /**
     * The phone input and its position from the last country-chooser tap, which
     * updatePendingItemCountryCode reads.
     */
    var pendingItemSelection: Pair<PhoneInputData?, Int>? = null
    /**
     * The image input and its position from the last click, which updatePendingItem reads.
     */
    private var pendingFieldSelection: Pair<ImageInputData, Int>? = null

    var apiParams: Map<String, String> = mapOf()

    private val _state = MutableLiveData<EditContactDetailsState>()
    val state: LiveData<EditContactDetailsState>
        get() = _state

    private val _itemSelected = LiveEvent<Unit>()
    val itemSelected: LiveEvent<Unit>
        get() = _itemSelected

    private val _fieldSelected = LiveEvent<Unit>()
    val fieldSelected: LiveEvent<Unit>
        get() = _fieldSelected

    private val _dialog = LiveEvent<DialogData>()
    val dialog: LiveEvent<DialogData>
        get() = _dialog

    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope for the view model's lifetime, and each emission
            // reaches _state before any navigation it triggers.
            store.stateFlow.collect {
                _state.value = it
                it.requestState?.let { state ->
                    if (state.status == Resource.Status2.SUCCESS && state !== handledRequestState) {
                        handledRequestState = state
                        // state.data is cast to UpdateContactDetailsResponse, so null data yields
                        // false here and null in the next two values.
                        val isVerificationNeeded = (state.data as UpdateContactDetailsResponse?)?.isVerificationNeeded == true
                        val verifyDataList = (state.data as UpdateContactDetailsResponse?)?.verifyDataList
                        pendingDialogData = (state.data as UpdateContactDetailsResponse?)?.dialog

                        // Example: a verification-needed response listing a phone and then an
                        // email builds a two-item queue. The call below opens the OTP screen, and
                        // the email item waits for the next call.
                        if (isVerificationNeeded && !verifyDataList.isNullOrEmpty())
                            pendingVerifications = LinkedList<VerifyData>(verifyDataList.toList())
                        // Called once per successful response; with an empty queue this shows the
                        // response dialog instead of opening a screen.
                        navigateToVerification()
                    }
                }
            }
        }
    }

    // Opens the screen for the next pending verification; once none is left, shows the pending dialog.
    fun navigateToVerification(tempDialogData: DialogData? = null) {
        // A null argument keeps the dialog already stored from the response.
        pendingDialogData = tempDialogData ?: pendingDialogData

        // poll removes the head, or returns null on an empty queue, which leads to the dialog
        // branch.
        val verifyData = pendingVerifications.poll()

        verifyData?.let {
            val fragment: Fragment? = when (it.type) {
                "phone" -> {
                    // Looks for the edited entry whose "phone" value equals the verification
                    // value, compared case-sensitively. That entry's key goes in as the phone
                    // number and its "code" value as the code. If no entry matches, the fragment
                    // is null.
                    store.stateFlow.value?.editedItems?.entries
                        ?.firstOrNull { (_, map) -> map["phone"].equals(verifyData.value, false) }
                        ?.let { (phoneNumber, map) ->
                            val otpVerificationData = OtpVerificationData(
                                verifyData.value,
                                map["code"],
                                phoneNumber,
                                verifyData.subtitle,
                                verifyData.resendUrl,
                                verifyData.resendRequestWait
                            )
                            // The stored apiParams travel to the OTP screen as a bundle next to
                            // the verification data.
                            val apiParamsArgs = apiParams.mapToBundle()
                            OtpVerificationFragment().apply {
                                arguments = bundleOf(
                                    "arg_otp_verification_data" to otpVerificationData,
                                    "arg_verification_api_params" to apiParamsArgs
                                )
                            }
                        }
                }
                "email", "landline" -> {
                    // Email and landline share one screen; verifyData.type is passed on so that
                    // screen can tell them apart.
                    val verificationData = VerifyContactDetailsData(
                        verifyData.value, verifyData.title, verifyData.subtitle,
                        verifyData.resendUrl, verifyData.type, verifyData.imageUrl
                    )
                    VerifyContactDetailsFragment().apply {
                        arguments = bundleOf(
                            "arg_email_verification_data" to verificationData
                        )
                    }
                }
                else -> null
            }
            // This is posted even when fragment is null, and by then the verification has already
            // been removed from the queue.
            fragmentNavigationEvents.value = fragment
        } ?: run {
            _dialog.value = pendingDialogData
        }
    }

    fun itemAtPositionSelected(data: PhoneInputData?, position: Int) {
        // The selection is recorded before the event fires, so an observer reacting to the event
        // can read it.
        pendingItemSelection = data to position
        _itemSelected.value = Unit
    }

    fun fieldAtPositionSelected(data: ImageInputData, position: Int) {
        pendingFieldSelection = data to position
        _fieldSelected.value = Unit
    }

    fun updatePendingItem(imageUrl: String) {
        _state.value?.let {
            // This requires a prior fieldAtPositionSelected, since the !! throws otherwise. The
            // element at the recorded position is handed to the curator together with the whole
            // list and that index.
            val data = it.formElements.elementAt(pendingFieldSelection!!.second)
            curator.updateImageItem(
                imageUrl, data,
                it.formElements, pendingFieldSelection!!.second
            )
        }
    }

    fun updatePendingItemCountryCode(code: Pair<String, String>) {
        _state.value?.let {
            // Nothing happens while _state has no value, because the let above skips the block.
            val list = _state.value!!.formElements
            curator.updatePhoneItem(
                pendingItemSelection!!.first, list,
                pendingItemSelection!!.second, code.first
            )
        }
    }

    /** The edit screen's form from its argument list ([init]). */
    fun loadItems(items: List<EditableItem>) = init(items)

    /** Saves the edits: the first-commit save action sends them and posts the request state. */
    fun saveDetails() = store.dispatch(SaveDetailsAction(repo, store, viewModelScope))

    /** The app's dynamic feature install state: the photo picker opens once its module is in. */
    val featureInstallState: LiveData<FeatureInstaller.InstallState?>
        get() = DynamicFeatureManager.getInstance(AppContextHolder.mContext).getInstallState()

    /**
     * Curation runs in a coroutine, so the form updates later. The copy inside updateState leaves
     * a null store state as null.
     */
    fun init(editableItems: List<EditableItem>) =
        viewModelScope.launch {
            val list = curator.curateEditableItems(editableItems)
            store.updateState {
                it?.copy(formElements = list)
            }
        }
}
