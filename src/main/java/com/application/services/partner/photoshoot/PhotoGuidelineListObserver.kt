/*
 * Observer that passes each emitted list of rows straight to the guideline fragment's adapter.
 */
package com.application.services.partner.photoshoot

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class PhotoGuidelineListObserver(private val fragment: PhotoGuidelineFragment) :
    (List<ListItem>) -> Unit {
    override fun invoke(list: List<ListItem>) {
        fragment.mAdapter.submitList(list)
    }
}
