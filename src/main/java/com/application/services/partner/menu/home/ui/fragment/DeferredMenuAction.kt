/*
 * Runs later against a menu fragment: any nonzero mode redraws every adapter row, and zero shows
 * photo-upload success with null and false.
 */
package com.application.services.partner.menu.home.ui.fragment

class DeferredMenuAction(
    private val fragment: RestaurantMenuFragment,
    private val mode: Int
) : Runnable {

    override fun run() {
        val f = fragment
        if (mode != 0) {
            f.mAdapter.notifyDataSetChanged()
        } else {
            f.showPhotoUploadSuccess(null, false)
        }
    }
}
