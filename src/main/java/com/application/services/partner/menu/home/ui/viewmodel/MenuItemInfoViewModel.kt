package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.MenuItemInfoCoverageDataCurator
import com.application.services.partner.menu.home.network.model.MenuEditable
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.ui.viewmodels.LoadState

/**
 * State of the item info coverage screen (items without photos): its rows, the item being acted
 * on and the paging of the catalogues. Image updates of an item run through MenuBaseViewModel.
 */
class MenuItemInfoViewModel(repository: RestaurantMenuRepoImpl) : MenuBaseViewModel(repository) {

    /** How the current load was started, so the loading views can tell a pull-to-refresh apart. */
    var mode: LoadState = LoadState.NORMAL

    /** The item whose photo is being added or replaced. */
    var itemData: MenuItemRVData? = null

    /** The restaurant's menu settings, taken from the menu screen's view model. */
    var menuItemInfo: MenuEditable? = null

    /** Pages the catalogues of the coverage response into item rows. */
    val coverageDataCurator = MenuItemInfoCoverageDataCurator()

    /** The screen's rows: header snippets, item rows and the show-more row. */
    val rvDataLiveData = MutableLiveData<List<Any>>()
    val rvDataLiveDataAlias: LiveData<List<Any>> = rvDataLiveData

    /** Whether the last image update of an item succeeded (from entityData). */
    val entityLiveDataView: LiveData<Boolean> = entityData.map { it.status == Resource.Status.SUCCESS }

    /** Photos picked from the gallery, to be uploaded against the item. */
    val galleryBundleLiveDataView = MutableLiveData<List<String>>()

    /** The result of an upload: the item id and the photos still pending. */
    val uploadBundleLiveDataView = MutableLiveData<Pair<String?, List<String>?>>()
}
