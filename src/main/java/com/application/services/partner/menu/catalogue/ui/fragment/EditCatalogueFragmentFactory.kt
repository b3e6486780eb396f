package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import com.application.services.partner.menu.catalogue.ui.model.EditCatalogueSection

/**
 * The item editor for an existing item (action type 2), scrolled to [scrollInfo] when given. The
 * item itself is the menu's shared selected item, which the caller sets first ([itemId] names it).
 */
fun EditCatalogueFragment.Companion.newInstance(
    itemId: String?,
    scrollInfo: EditCatalogueSection.EditCatalogueScrollInfo?
): EditCatalogueFragment = EditCatalogueFragment().apply {
    arguments = Bundle().apply {
        putInt("action_type", 2)
        if (scrollInfo != null) {
            putParcelable("scroll_info", scrollInfo)
        }
    }
}

/** The item editor for action type [action] (1 add, 2 edit, 3 and 4 after creating a category). */
fun EditCatalogueFragment.Companion.newInstance(action: Int): EditCatalogueFragment =
    EditCatalogueFragment().apply {
        arguments = Bundle().apply { putInt("action_type", action) }
    }
