/*
 * Loads contact details from the repo, turns them into list items and publishes loading, error and
 * success states through listLiveData. The first fetch starts in init, and onDialogResult starts
 * another. Clicks take one of two paths. A TitleData carrying an EditList posts an edit screen as
 * a navigation event. A "view_permissions" TextWithArrowData publishes the permission set for its
 * contact type, either from the cached contactInfo or, while nothing is cached, through
 * ContactPermissionsFetchJob. Each path that goes ahead also sends an analytics event.
 */
package com.application.services.partner.screens.contactdetails

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetails.data.ContactDetailsCurator
import com.application.services.partner.screens.contactdetails.data.ContactDetailsRepo
import com.application.services.partner.screens.contactdetails.model.ContactPermissionData
import com.application.services.partner.screens.contactdetails.model.ContactPermissionsResponse
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.model.EditList
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TextWithArrowData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.launch
import com.application.services.partner.screens.contactdetails.data.curateContactDetails

class ContactDetailsViewModel(
    val repo: ContactDetailsRepo,
    private val curator: ContactDetailsCurator
) : BaseViewModel(), ItemActionListener {
    /**
     * Backing state for listLiveData. Only fetchContactDetails writes it, and it uses postValue so
     * it can write from the coroutine.
     */
    private val listState: MutableLiveData<Resource<List<ListItem>>> = MutableLiveData()
    val listLiveData: LiveData<Resource<List<ListItem>>> = listState

    /**
     * Unlike listState, this is public and mutable. onItemClicked sets it directly, and the view
     * model instance itself is handed to ContactPermissionsFetchJob.
     */
    val permissionsState: MutableLiveData<Resource<ContactPermissionData>> =
        MutableLiveData()
    val permissionsLiveData: LiveData<Resource<ContactPermissionData>> = permissionsState

    /**
     * Cached permissions response. While it is null, a permissions tap goes through
     * ContactPermissionsFetchJob, and getContactPermissions returns null for every known type.
     */
    var contactInfo: ContactPermissionsResponse? = null

    init {
        fetchContactDetails()
    }

    /**
     * Posts loading first, then either the failure's message or the curated list. Because
     * postValue is used, an observer may see only the last of several quick successive posts.
     */
    fun fetchContactDetails() {
        viewModelScope.launch {
            listState.postValue(Resource.loading())
            repo.getContactDetails()
                .onFailure {
                    listState.postValue(Resource.error(it.message))
                    return@launch
                }.onSuccess {
                    // The repo result is turned into list items through curateContactDetails
                    // before it is published.
                    listState.postValue(Resource.success(curator.curateContactDetails(it)))
                }
        }
    }

    /** The edit screen closed with its result: the details are fetched again to show the change. */
    fun onDialogResult() = fetchContactDetails()

    /**
     * Maps a contact type id to the matching section of contactInfo, wrapped as its header plus
     * its permissions list. It returns null when contactInfo or that section is null; for example,
     * "staff" with a null staff section gives null. Any other id, including null, throws
     * IllegalArgumentException.
     */
    private fun getContactPermissions(id: String?): ContactPermissionData? {
        return when (id) {
            "owner" -> {
                contactInfo
                    ?.owner
                    ?.let { ContactPermissionData(it.header, it.permissionsList) }
            }
            "staff" -> {
                contactInfo
                    ?.staff
                    ?.let { ContactPermissionData(it.header, it.permissionsList) }
            }
            "manager" -> {
                contactInfo
                    ?.manager
                    ?.let { ContactPermissionData(it.header, it.permissionsList) }
            }
            else -> throw IllegalArgumentException("Contact type not defined")
        }
    }

    /** The permission set of one contact type ("owner", "staff", "manager") from [contactInfo]; ContactPermissionsFetchJob publishes it after a fetch. */
    fun buildPermissionsData(contactType: String?): ContactPermissionData? = getContactPermissions(contactType)

    /**
     * Item changes need no handling here; only clicks do anything.
     */
    override fun onItemChanged(item: ListItem?, adapterPosition: Int, event: String?) {}

    override fun onItemClicked(item: ListItem?, adapterPosition: Int) {
        when (item) {
            is TitleData -> {
                // A title whose extraData is not an EditList does nothing at all: there is no
                // navigation and no analytics event.
                val list = (item.extraData as? EditList) ?: return
                EditContactDetailsFragment
                    .newInstance(list = list, apiParamsBundle = Bundle())
                    .let {
                        // The new fragment goes out as a navigation event for the observing
                        // screen. The analytics tags are the user id, the res id and the tapped
                        // action text.
                        fragmentNavigationEvents.postValue(it)
                        AnalyticsEvent(
                            eventName = "edit_contact_details_click",
                            tags = arrayOf(
                                PartnerSettings.getUserId(),
                                PartnerSettings.getResId(),
                                item.actionText?.text?.toString()
                            )
                        ).send()
                    }
            }
            is TextWithArrowData -> {
                // Only rows whose subtitle text is exactly "view_permissions" react; every other
                // arrow row is ignored.
                if (item.subtitle?.text?.toString() == "view_permissions") {
                    val id = item.getId()
                    if (contactInfo != null) {
                        // Cached path: it sets the value synchronously, which LiveData allows only
                        // on the main thread. The success may wrap null when that type's section
                        // is missing, and an unknown id throws here.
                        permissionsState.value = Resource.success(getContactPermissions(id))
                    } else {
                        // The job fetches them first, stores them in contactInfo and emits them
                        // (or the error) to permissionsState.
                        viewModelScope.launch { ContactPermissionsFetchJob(this@ContactDetailsViewModel, id).run() }
                    }

                    // Sent on both the cached path and the fetching path, tagged with the contact
                    // type id.
                    AnalyticsEvent(
                        eventName = "view_permissions_tap",
                        tags = arrayOf(
                            PartnerSettings.getUserId(),
                            PartnerSettings.getResId(),
                            id
                        )
                    ).send()
                }
            }
        }
    }
}
