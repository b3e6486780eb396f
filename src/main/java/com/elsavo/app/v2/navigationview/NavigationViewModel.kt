package com.elsavo.app.v2.navigationview

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.fetchDrawerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpdrawerheader.HPDrawerHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpdraweritem.HPDrawerItemWidgetConfig
import com.elsavo.app.v2.widgets.hpdrawersection.HPDrawerSectionWidgetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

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

    /** The account tab's widgets from the drawer data: its header, then each section with its items. */
    fun loadAccountItems() {
        viewModelScope.launch(dispatcher) {
            fetchDrawerData { response ->
                accountItemsLiveData.value = listOfNotNull(response?.header?.let { HPDrawerHeaderWidgetConfig(it) }) +
                    response?.sections.orEmpty().map { section ->
                        HPDrawerSectionWidgetConfig(section.id, section.sectionHeader,
                            section.sectionList?.map { HPDrawerItemWidgetConfig(it).apply { viewModel = this@NavigationViewModel } })
                    }
            }
        }
    }

    /** A drawer item was tapped: its action is followed. */
    override fun handleAction(data: Any?, action: String) {
        if (action != "action_drawer_click") return
        val cta = (data as? HPDrawerItemWidgetConfig)?.section?.ctaAction ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(cta.actionType,
            JsonUtils.toJsonString(cta.actionData), trackingParams = JsonUtils.toJsonString(cta.trackingParams))
    }
}
