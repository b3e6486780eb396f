/*
 * On a meat type selection, loads its rows into the editor's list event in the lifecycle scope. It
 * then shows the meat type bottom sheet at once, so the sheet can open before its rows arrive.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MeatTypeSelection
import kotlinx.coroutines.launch

class MeatTypeSelectionListener(
    private val fragment: EditCatalogueFragment
) : Function1<MeatTypeSelection, Unit> {

    override fun invoke(invoke: MeatTypeSelection) {
        fragment.lifecycleScope.launch {
            CategoryListLoader(fragment, invoke).load()
        }
        MenuMeatTypeSelectionBottomSheet()
            .show(fragment.childFragmentManager, null)
    }
}
