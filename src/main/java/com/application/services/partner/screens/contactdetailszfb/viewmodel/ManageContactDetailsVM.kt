package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.application.services.partner.screens.contactdetailszfb.curators.ManageContactDetailsCurator
import com.application.services.partner.screens.contactdetailszfb.data.ManageContactDetailsResponse
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteResponse
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch
import android.net.Uri
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import java.io.File

class ManageContactDetailsVM(
    internal val repo: ManageContactDetailsRepo,
    val curator: ManageContactDetailsCurator
) : BaseViewModel() {

    companion object {
        /**
         * Default index for callers.
         */
        const val defaultIndex = 0

        // Clears the placeholder state when contacts are present, otherwise picks one from the network and load status
        fun updateViewState(d: ManageContactDetailsVM) {
            val data = d.mutableContacts
            if (data.value?.data?.isEmpty() != false) {
                if (!isNetworkAvailable()) {
                    d.connectionStateEvents.postValue(1)
                } else
                    if (data.value?.status == Resource.Status.ERROR) {
                        d.connectionStateEvents.postValue(2)
                    } else
                        d.connectionStateEvents.postValue(3)
            } else {
                d.connectionStateEvents.postValue(null)
            }
        }
    }

    private val mutableContacts = MutableLiveData<Resource<List<ListItem>>>()
    val contacts = mutableContacts as LiveData<Resource<List<ListItem>>>

    /**
     * Each save result pairs the server response with an Int.
     */
    val mutableSaveResult = MutableLiveData<Resource<Pair<BaseResponse, Int>>>()
    val saveResult = mutableSaveResult as LiveData<Resource<Pair<BaseResponse, Int>>>

    var contactPermissions: List<ContactPermissionItem>? = null
    var emergencyPermissions: List<ContactPermissionItem>? = null
    var familyPermissions: List<ContactPermissionItem>? = null
    var response: ManageContactDetailsResponse? = null

    /**
     * Publishes loading, then either the curated list or an error, and refreshes the placeholder
     * state after each outcome.
     */
    fun getContactDetails() {
        viewModelScope.launch {
            mutableContacts.setValue(Resource.loading())
            val result = repo.getContactDetails()
            result.onSuccess { response ->
                val data = response.contactsResponse
                // Permission lists are replaced only when contactsResponse is present; otherwise
                // values from an earlier load are kept.
                if (data != null) {
                    contactPermissions = data.ownerData?.permissionsList
                    emergencyPermissions = data.managerData?.permissionsList
                    familyPermissions = data.staffData?.permissionsList
                }
                // Qualified to set the property, because the lambda parameter has the same name.
                this@ManageContactDetailsVM.response = response

                val list = curator.curateRvData(response)
                mutableContacts.setValue(Resource.success(list))
                // Must run after the list is set, since updateViewState reads mutableContacts to
                // decide between the placeholder and the list.
                updateViewState(this@ManageContactDetailsVM)
            }
            result.onFailure { t ->
                mutableContacts.setValue(Resource.error(t.message, null))
                updateViewState(this@ManageContactDetailsVM)
            }
        }
    }

    /** The screen's (re)load of the contact sections. */
    fun loadContactDetails() = getContactDetails()

    /** Reloads the contact sections after a pull or after a screen it opened reports a change. */
    fun refresh() = getContactDetails()

    /** Sends the invite again; the result comes through the returned live data. */
    fun resendInvite(inviteId: String): LiveData<Resource<SendInviteResponse>> = liveData {
        resendInviteCoroutine(this@ManageContactDetailsVM, inviteId)
    }

    /** Invites a contact by phone and email in one request; the result comes through the returned live data. */
    fun sendMultiInvite(phone: String?, isd: String?, email: String?, inviteType: String?): LiveData<Resource<SendInviteResponse>> = liveData {
        sendMultiInviteCoroutine(this@ManageContactDetailsVM, phone, isd, email, inviteType)
    }

    /** Deletes a user from a contact section; the result (with the row's index) comes through saveResult. */
    fun deleteUser(role: String, userId: String, index: Int) {
        viewModelScope.launch {
            deleteUserCoroutine(this@ManageContactDetailsVM, userId, role, index)
        }
    }

    /**
     * Starts the second-factor check before the contact's [entity] ("phone" / "email") is changed: loading,
     * then the response or the error.
     */
    fun updateUser(entity: String): LiveData<Resource<InitiateSFAResponse>> = liveData {
        emit(Resource.loading())
        val result = repo.initiateSFA(InitiateSfaRequest(entity = entity))
        result.onSuccess { emit(Resource.success(it)) }
        result.exceptionOrNull()?.let { emit(Resource.error(it.message, null)) }
    }

    private val mutablePhoneVerification = MutableLiveData<Resource<InitiateSFAResponse>>()

    /** The check started for a phone the edit screen returned (see [initiateSFA]). */
    val phoneVerification: LiveData<Resource<InitiateSFAResponse>> = mutablePhoneVerification

    /**
     * Starts the check of the phone [number] (+[code], a [detailType] line) the edit screen returned; [type]
     * is "verification" or "add". The verification init names only the entity, "phone".
     */
    fun initiateSFA(number: String, code: String, type: String, detailType: String) {
        viewModelScope.launch {
            mutablePhoneVerification.postValue(Resource.loading())
            val result = repo.initiateSFA(InitiateSfaRequest(entity = "phone"))
            result.onSuccess { mutablePhoneVerification.postValue(Resource.success(it)) }
            result.exceptionOrNull()?.let { mutablePhoneVerification.postValue(Resource.error(it.message, null)) }
        }
    }

    /**
     * Uploads the proof file at [uri] as [fileType] with the edited fields [map], then reloads the contacts;
     * without a file only the reload runs.
     */
    fun uploadFile(uri: String?, fileType: String, map: MutableMap<String, String>?) {
        viewModelScope.launch {
            if (uri != null) {
                repo.uploadFile(File(Uri.parse(uri).path ?: uri), fileType, map)
            }
            getContactDetails()
        }
    }

    /** Removes a contact that was never verified; the result comes with the row's index. */
    fun deleteUnverifiedUser(phone: String?, email: String?, index: Int): LiveData<Resource<Pair<BaseResponse, Int>>> = liveData {
        deleteUnverifiedUserCoroutine(this@ManageContactDetailsVM, email.orEmpty(), phone.orEmpty(), index)
    }
}
