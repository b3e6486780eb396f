package com.application.services.partner.utils.photoshoot.ui.fragment

/**
 * A single-method callback for an action with no arguments or result.
 */
interface ActionCallback {
  fun onAction()

  /** [count] photos are selected now (the gallery reports it on every update); nothing by default. */
  fun actionSelected(count: Int) {}
}
