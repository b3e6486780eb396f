package com.elsavo.app.v2.navigationview

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * State of the navigation screens: the side navigation's items ([navItemsLiveData], shown by
 * SideNavFragment) and the account tab's widgets ([accountItemsLiveData], shown by
 * HPAccountFragment). Redirections go through the base redirectionEvent.
 */
class NavigationViewModel(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    val navItemsLiveData = MutableLiveData<List<UniversalRvData?>?>()

    val accountItemsLiveData = MutableLiveData<List<HPWidgetConfig>?>()

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }
}
