package com.elsavo.app.v2.popup

/**
 * Invoking this reruns the notify flow on the given activity.
 */
class NotifyReloadAction(val activity: HPNotifyT2Activity): () -> Unit {
    override fun invoke() { activity.launchNotifyT2Flow() }
}
