package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.model.SelectableTextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The sub-category rows of the delete sheet's list (DeleteSubCategoryBottomSheet.SubCategoryFilter). */
internal fun Sequence<ListItem>.filter(
    @Suppress("UNUSED_PARAMETER") filter: DeleteSubCategoryBottomSheet.SubCategoryFilter
): Sequence<SelectableTextData> = filterIsInstance<SelectableTextData>()
