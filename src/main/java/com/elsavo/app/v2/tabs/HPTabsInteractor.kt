/*
 * Holds the tab screen's state and turns the response's bottom tabs into typed Tab objects. Each
 * tab's type is chosen from its action type. A tab whose type is unknown or null is dropped, and a
 * missing response or tab list gives an empty list. Lookups rebuild the list on every call, so
 * they always reflect the current tabsResponse.
 */
package com.elsavo.app.v2.tabs

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.TabsResponse

class HPTabsInteractor : BaseHPInteractor() {

    var tabsResponse: TabsResponse? = null
    var selectedTab: Tab? = null
    var firebaseData: FireBaseData? = null
    var pendingRedirect: Boolean = false

    /**
     * Each subclass wraps the bottom tab it was built from, and only the subclass records which
     * kind of screen the tab stands for.
     */
    sealed class Tab(val bottomTab: com.elsavo.app.v2.beans.BottomTab?) {
        class HomeTab(bottomTab: com.elsavo.app.v2.beans.BottomTab?) : Tab(bottomTab)
        class MyListTab(bottomTab: com.elsavo.app.v2.beans.BottomTab?) : Tab(bottomTab)
        class CreditIntroTab(bottomTab: com.elsavo.app.v2.beans.BottomTab?) : Tab(bottomTab)
        class CreditLimitTab(bottomTab: com.elsavo.app.v2.beans.BottomTab?) : Tab(bottomTab)
        class ElsavoCreditsTab(bottomTab: com.elsavo.app.v2.beans.BottomTab?) : Tab(bottomTab)
        class OrderHistoryTab(bottomTab: com.elsavo.app.v2.beans.BottomTab?) : Tab(bottomTab)
        class AccountTab(bottomTab: com.elsavo.app.v2.beans.BottomTab?) : Tab(bottomTab)
        class WebViewTab(bottomTab: com.elsavo.app.v2.beans.BottomTab?) : Tab(bottomTab)
    }

    /**
     * Colors stay as raw strings for the caller to parse, and selectedPosition is an index into
     * tabs.
     */
    data class TabsInfo(
        val indicatorColor: String?,
        val titleColor: String?,
        val selectedTitleColor: String?,
        val tabs: List<Tab>,
        val selectedPosition: Int
    )

    companion object Response

    /**
     * Keeps response order but skips unknown types, so positions can shift. For example, types
     * HOME, FOO, ACCOUNT give [HomeTab, AccountTab], and AccountTab sits at index 1, not 2.
     */
    fun buildTabs(): ArrayList<Tab> {
        return tabsResponse?.tabs?.mapNotNullTo(ArrayList()) {
            when (it?.action?.actionType) {
                "HOME" -> Tab.HomeTab(it)
                "MY_LIST" -> Tab.MyListTab(it)
                "ORDER_HISTORY" -> Tab.OrderHistoryTab(it)
                "ACCOUNT" -> Tab.AccountTab(it)
                "WEB_VIEW" -> Tab.WebViewTab(it)
                "CREDIT_INTRO" -> Tab.CreditIntroTab(it)
                "CREDIT_LIMIT" -> Tab.CreditLimitTab(it)
                "ELSAVO_CREDITS" -> Tab.ElsavoCreditsTab(it)
                else -> null
            }
        } ?: ArrayList()
    }

    /**
     * Matches on the subclass's simple name, such as "AccountTab". A null or unmatched name
     * returns null, and when two tabs share a type the first one wins.
     */
    fun findTabByName(name: String?): Tab? {
        return buildTabs().find { it::class.java.simpleName == name }
    }
}
