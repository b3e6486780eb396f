/*
 * Keeps paged loading state in an open view model base: subclasses track the current page and
 * whether a load is running, append results to one growing item list, and request pages of ten.
 */
package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

open class AdsCreateBaseViewModel
constructor(
    adsRepository: AdsRepository,
) : BaseViewModel() {

    var status: LoadState = LoadState.NORMAL

    var pageIndex = 0

    var isLoading = false

    val items: ArrayList<ListItem> = arrayListOf()

    internal val _networkState = MutableLiveData<String>()

    internal val pageSize = 10
}
