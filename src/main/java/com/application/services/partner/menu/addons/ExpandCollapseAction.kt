/*
 * Hands the pair's group and Int, the fragment's adapter and a new ApplyNewListAction to
 * PermissionTextAndListHelpers.toggleGroup, so any list passed to that action reaches the
 * fragment's view model.
 */
package com.application.services.partner.menu.addons

import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import kotlinx.coroutines.PermissionTextAndListHelpers

class ExpandCollapseAction(private val fragment: MenuAddOnsOOSDetailsFragment) : (Pair<ExpandableGroupItem, Int>) -> Unit {

    override fun invoke(pair: Pair<ExpandableGroupItem, Int>) {
        PermissionTextAndListHelpers.toggleGroup(fragment.adapter, pair.first, pair.second, ApplyNewListAction(fragment))
    }
}
