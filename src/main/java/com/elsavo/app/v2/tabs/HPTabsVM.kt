package com.elsavo.app.v2.tabs

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.BottomTabsPOJO
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.zomato.commons.common.SingleLiveEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

/**
 * View model of the bottom tabs screen: fetches the tabs, keeps the selected one in its
 * interactor and tells the screen which page to show. Scoped to the activity, so the tabs' own
 * screens reach it too.
 */
class HPTabsVM(app: Application) : BaseHPVM<BaseHPRepository, HPTabsInteractor>(app) {

    /** A redirection the tabs screen carries out itself. */
    val redirectEvent = SingleLiveEvent<RedirectionController.RedirectionRequest>()

    /** The tabs to lay out. */
    val tabsChangeEvent = SingleLiveEvent<HPTabsInteractor.TabsInfo>()

    /** Asks the home tab to reload. */
    val tabsChangeSecondEvent = SingleLiveEvent<Boolean>()

    /** The tabs request failed. */
    val tabsChangeThirdEvent = SingleLiveEvent<HPError?>()

    /** The page to show. */
    val tabsVisibilityEvent = SingleLiveEvent<Int>()

    /** Whether the progress dialog shows. */
    val tabsVisibilityEvent2 = SingleLiveEvent<Boolean>()

    /** The credits tab with its new badge. */
    val tabTextEvent = SingleLiveEvent<HPTabsInteractor.Tab.ElsavoCreditsTab?>()

    /** A notification to open once the tabs are in. */
    val tabTextSecondEvent = SingleLiveEvent<FireBaseData>()

    val finishEvent = SingleLiveEvent<Boolean>()

    /** Whether the terms are accepted; false opens them. */
    val finishSecondEvent = SingleLiveEvent<Boolean>()

    val finishAffinityEvent = SingleLiveEvent<Boolean>()

    /** Set by the home tab when its screen is shown again, so that the next fetch keeps the tab. */
    val _uiAction = SingleLiveEvent<Boolean>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPTabsInteractor()
    }

    /** Reads the tab to open ("DEFAULT_TAB_VALUE") and the notification to open, if any. */
    override fun setData(bundle: Bundle?) {
        bundle ?: return
        bundle.getString("DEFAULT_TAB_VALUE")?.let { name ->
            interactor.selectedTab = interactor.findTabByName(name) ?: interactor.selectedTab
            interactor.pendingRedirect = true
        }
        (bundle.getParcelable<FireBaseData>("firebase_data"))?.let {
            interactor.firebaseData = it
        }
    }

    /** Fetches the tabs and lays them out, on the selected tab when it is still there. */
    fun fetchTabs() {
        viewModelScope.launch(dispatcher) {
            tabsVisibilityEvent2.value = true
            val response = repository.getAs(TABS_URL, BottomTabsPOJO::class.java)
            tabsVisibilityEvent2.value = false
            val tabsResponse = response.data?.response
            if (tabsResponse == null) {
                tabsChangeThirdEvent.value = response.error
                return@launch
            }
            interactor.tabsResponse = tabsResponse
            val tabs = interactor.buildTabs()
            val selected = interactor.selectedTab
            val position = tabs.indexOfFirst { selected != null && it::class == selected::class }
                .coerceAtLeast(0)
            interactor.selectedTab = tabs.getOrNull(position)
            tabsChangeEvent.value = HPTabsInteractor.TabsInfo(
                tabsResponse.indicatorColor,
                tabsResponse.titleColor,
                tabsResponse.selectedTitleColor,
                tabs,
                position
            )
            interactor.pendingRedirect = false
            interactor.firebaseData?.let {
                interactor.firebaseData = null
                tabTextSecondEvent.value = it
            }
        }
    }

    /** Shows the tab of class [cls]; nothing when the tabs have no such tab. */
    fun selectTab(cls: KClass<out HPTabsInteractor.Tab>) {
        val tabs = interactor.buildTabs()
        val position = tabs.indexOfFirst { it::class == cls }
        if (position == -1) return
        interactor.selectedTab = tabs[position]
        tabsVisibilityEvent.value = position
    }

    fun bindInteractor(cls: KClass<HPTabsInteractor.Tab>) = selectTab(cls)

    /** An app event: the tabs reload when it is one of theirs, the home tab otherwise. */
    fun onRefreshScreenObserver(refreshSeries: String?) {
        if (refreshSeries != null && interactor.tags.contains(refreshSeries)) fetchTabs()
        else tabsChangeSecondEvent.value = true
    }

    companion object {
        const val TABS_URL = "bottom-tabs"
    }
}
