/*
 * For the remove-tag key with a non-null value, it updates the item's tag with that value and then
 * saves the item. Any other key or a null value is ignored.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RemoveTagResultListener(
    private val fragment: EditCatalogueFragment
) : (String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?) {
        if (p1 == "remove_tag_and_save_item" && p2 != null) {
            // This runs in the view's lifecycle scope, so it is cancelled if the view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.updateMrpItemTag(p2)
                // The save starts only after the tag update above has finished.
                fragment.onSaveClicked()
            }
        }
    }
}
