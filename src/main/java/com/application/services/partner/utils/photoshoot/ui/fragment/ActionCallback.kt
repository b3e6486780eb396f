package com.application.services.partner.utils.photoshoot.ui.fragment

/**
 * A single-method callback for an action with no arguments or result.
 */
interface ActionCallback {
  fun onAction()
}
