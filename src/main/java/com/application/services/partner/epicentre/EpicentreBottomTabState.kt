/*
 * Holds an immutable snapshot of bottom-tab UI state; as a data class it gets equality and copy,
 * and every field defaults to false, zero, null or an empty list.
 */
package com.application.services.partner.epicentre

import com.application.services.partner.epicentre.tabconfig.TabLabel
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.OneShotValue

data class EpicentreBottomTabState(
    val isLoading: Boolean = false,
    val selectedTabPosition: Int = 0,
    val tabs: List<TabLabel> = emptyList(),
    val errorMessage: OneShotValue<String>? = null,
    val activeColor: Int = 0,
    val inactiveColor: Int = 0,
    val tabFragments: List<TabsBaseFragment> = emptyList()
)
