/*
 * Wraps a lambda as a Runnable; every type value runs the action in the same way.
 */
package com.application.services.partner.ui.fragments

class InvokeActionRunnable(val action: () -> Unit, val type: Int) : Runnable {

  override fun run() {
      when(this.type) {
          0 -> {
              action()
          }
          else -> {
              action()
          }
      }
  }
}
