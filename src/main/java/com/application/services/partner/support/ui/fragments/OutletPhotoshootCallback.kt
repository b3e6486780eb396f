/*
 * When the action fires, opens the photo guidelines on the outlet info fragment with the arguments
 * true and false.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.utils.photoshoot.ui.fragment.ActionCallback

class OutletPhotoshootCallback(private val fragment: OutletInfoFragment) : ActionCallback {
    override fun onAction() {
        fragment.openPhotoGuidelines(true, false)
    }
}
