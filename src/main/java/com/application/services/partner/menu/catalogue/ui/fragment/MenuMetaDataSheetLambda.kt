/*
 * Records the tapped item's meta type on the fragment, then shows a MenuMetaDataInfoBottomSheet as
 * a child of the fragment, passing it the type, a title and the selected text as string arguments.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueMetaInfoItem
import com.application.services.partner.menu.home.ui.fragment.MenuMetaDataInfoBottomSheet
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder

/** Opens the menu meta-data info sheet. */
class MenuMetaDataSheetLambda(
    private val fragment: EditCatalogueFragment,
) : (CatalogueMetaInfoItem) -> Unit {
    override fun invoke(item: CatalogueMetaInfoItem) {
        // Set on the fragment before the sheet is created, so the value is already in place when
        // the sheet is shown.
        fragment.selectedMetaType = item.selectedMenuMetaType
        val menuMetaDataInfoBottomSheet = MenuMetaDataInfoBottomSheet()
        val args = Bundle()
        args.putString("key_menu_meta_data_type", item.selectedMenuMetaType)
        // The title is always the prep-time string, whatever meta type was tapped.
        args.putString(
            "key_bottom_sheet_title",
            AppContextHolder.mContext.getResources().getString(
                R.string.prep_time
            )
        )
        args.putString("key_selected_text", item.selectedText)
        menuMetaDataInfoBottomSheet.setArguments(args)
        menuMetaDataInfoBottomSheet.show(fragment.childFragmentManager, null)
    }
}
