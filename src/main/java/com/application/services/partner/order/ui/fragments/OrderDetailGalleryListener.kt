/*
 * Opens a gallery fragment on the host activity when an image row is tapped, passing the row's
 * photo URLs and the tapped position.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewrenderers.ImageRowData
import com.application.services.partner.ui.viewrenderers.ImageRowViewHolder
import com.application.services.partner.utils.gallery.GalleryFragment

class OrderDetailGalleryListener(
    val fragment: OrderDetailFragment,
) : ImageRowViewHolder.ImageRowInteraction {

    /**
     * A null item opens the gallery with an empty list, and nothing opens unless the host activity
     * is a BaseActivity.
     */
    override fun onImageClicked(item: ImageRowData?, position: Int) {
        (fragment.activity as? BaseActivity)?.showFragment(
            GalleryFragment.newInstance(item?.photoUrlList ?: emptyList(), position)
        )
    }
}
