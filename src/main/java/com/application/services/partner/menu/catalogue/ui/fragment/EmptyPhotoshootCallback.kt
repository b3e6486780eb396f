/*
 * Gives an ActionCallback whose action does nothing, for callers that must pass a callback but
 * need no response.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.utils.photoshoot.ui.fragment.ActionCallback

class EmptyPhotoshootCallback : ActionCallback {
    override fun onAction() {
        // Intentionally does nothing
    }
}
