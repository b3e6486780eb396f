/*
 * Runs one deferred screen action chosen by the integer kind. Kinds 0, 1 and 2 refresh a list
 * adapter. Any other kind opens the menu score details screen from the calculation screen.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.ui.fragment.ManageVariantsStockFragment
import com.application.services.partner.menu.menuscore.ui.MenuScoreCalculationFragment
import com.application.services.partner.menu.menuscore.ui.MenuScoreDetailsFragment
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

internal class ScreenActionRunnable(
    private val target: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val instance = target as AddVariantFragment
                instance.adapter?.notifyDataSetChanged()
            }
            1 -> {
                // Kind 1 takes the adapter directly, so a null target does nothing.
                val instance = target as ListAdapter?
                instance?.notifyDataSetChanged()
            }
            2 -> {
                val instance = target as ManageVariantsStockFragment
                instance.adapter?.notifyDataSetChanged()
            }
            else -> {
                val instance = target as MenuScoreCalculationFragment
                val details = instance.menuScoreDetails
                instance.showFragmentInActivity(
                    MenuScoreDetailsFragment.newInstance(
                        details,
                        "menu_score_calculated_score_screen"
                    )
                )
            }
        }
    }
}
