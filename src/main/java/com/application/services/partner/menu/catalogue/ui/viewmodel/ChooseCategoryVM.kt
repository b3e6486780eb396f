package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The category chooser of the add-item flow: the rows to tick, one per category.
 */
class ChooseCategoryVM : BaseViewModel() {
    val categoriesLiveData = MutableLiveData<List<ListItem>?>()

    /** The rows to tick, built from the categories. */
    val liveData = MutableLiveData<Resource<List<ListItem>>>()
}
