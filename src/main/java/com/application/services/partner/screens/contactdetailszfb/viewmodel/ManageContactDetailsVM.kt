package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.application.services.partner.screens.contactdetailszfb.curators.ManageContactDetailsCurator
import com.application.services.partner.screens.contactdetailszfb.data.ManageContactDetailsResponse
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

class ManageContactDetailsVM(
    private val repo: ManageContactDetailsRepo,
    private val curator: ManageContactDetailsCurator
) : BaseViewModel() {

    companion object {
        /**
         * Default index for callers.
         */
        const val defaultIndex = 0

        // Clears the placeholder state when contacts are present, otherwise picks one from the network and load status
        fun updateViewState(d: ManageContactDetailsVM) {
            val data = d.mutableContacts
            if (data.d()?.data?.isEmpty() != false) {
                if (!isNetworkAvailable()) {
                    d.connectionState.j(1)
                } else
                    if (data.d()?.status == Resource.Status.ERROR) {
                        d.connectionState.j(2)
                    } else
                        d.connectionState.j(3)
            } else {
                d.connectionState.j(null)
            }
        }
    }

    private val mutableContacts = MutableLiveData<Resource<List<ListItem>>>()
    val contacts = mutableContacts as LiveData<Resource<List<ListItem>>>

    /**
     * Each save result pairs the server response with an Int.
     */
    private val mutableSaveResult = MutableLiveData<Resource<Pair<BaseResponse, Int>>>()
    val saveResult = mutableSaveResult as LiveData<Resource<Pair<BaseResponse, Int>>>

    var contactPermissions: List<ContactPermissionItem>? = null
    private var emergencyPermissions: List<ContactPermissionItem>? = null
    private var familyPermissions: List<ContactPermissionItem>? = null
    private var response: ManageContactDetailsResponse? = null

    /**
     * Publishes loading, then either the curated list or an error, and refreshes the placeholder
     * state after each outcome.
     */
    fun getContactDetails() {
        viewModelScope.launch {
            mutableContacts.m(Resource.loading())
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
                mutableContacts.m(Resource.success(list))
                // Must run after the list is set, since updateViewState reads mutableContacts to
                // decide between the placeholder and the list.
                updateViewState(this@ManageContactDetailsVM)
            }
            result.onFailure { t ->
                mutableContacts.m(Resource.error(t.message, null))
                updateViewState(this@ManageContactDetailsVM)
            }
        }
    }
}
