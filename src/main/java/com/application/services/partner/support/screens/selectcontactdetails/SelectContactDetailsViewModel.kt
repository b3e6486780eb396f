/*
 * Holds the two contact repositories and the curator for the contact-selection sheet, and exposes
 * its list as LiveData of Resource-wrapped items. create gets the instance through a
 * ViewModelProvider scoped to the fragment, so that fragment receives the same instance across
 * configuration changes.
 */
package com.application.services.partner.support.screens.selectcontactdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetails.data.ContactDetailsRepo
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SelectContactDetailsViewModel(
    val manageContactDetailsRepo: ManageContactDetailsRepo,
    val contactDetailsRepo: ContactDetailsRepo,
    val curator: SelectContactDetailsCurator
) : BaseViewModel() {

    val mutableRadioList = MutableLiveData<Resource<List<ListItem>>>()
    /**
     * radioList and mutableRadioList name one and the same object.
     */
    val radioList: MutableLiveData<Resource<List<ListItem>>> = mutableRadioList


    companion object {

        fun create(fragment: Fragment): SelectContactDetailsViewModel {
            // The factory is given the application context rather than the fragment's, so it does
            // not hold on to the activity.
            val context = fragment.requireContext().applicationContext
            val factory = SupportViewModelFactory(context)
            return ViewModelProvider(fragment, factory)[SelectContactDetailsViewModel::class]
        }

    }

}
