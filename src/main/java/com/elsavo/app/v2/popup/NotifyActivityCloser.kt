/*
 * A no-argument callback that starts HPNotifyActivity's notify flow.
 */
package com.elsavo.app.v2.popup

class NotifyActivityCloser(private val activity: HPNotifyActivity) : Function0<kotlin.Unit> {

  override fun invoke() {
    HPNotifyActivity.launchNotifyFlow(activity)
  }
}
