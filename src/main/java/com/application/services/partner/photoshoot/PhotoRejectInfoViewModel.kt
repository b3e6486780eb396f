/*
 * Holds the rejection info sheet's state: the rejection data and the row list, exposed as
 * listItems, which is the same LiveData object as listItemsData.
 */
package com.application.services.partner.photoshoot

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class PhotoRejectInfoViewModel : BaseViewModel() {
    var rejectionInfo: PhotoRejectionInfoData? = null
    val listItemsData = MutableLiveData<List<ListItem>>()
    val listItems: MutableLiveData<List<ListItem>> = listItemsData
}
