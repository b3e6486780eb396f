package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveTagResultListener(
    private val fragment: EditCatalogueFragment
) : (String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?) {
        // Only this result key with a non-null id acts; every other result is ignored.
        if (p1 == "remove_tag_and_save_item" && p2 != null) {
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                fragment.updateMrpItemTag(p2)
            }
            // The save starts right away and does not wait for the tag update launched above to
            // finish.
            fragment.onSaveClicked()
        }
    }
}
