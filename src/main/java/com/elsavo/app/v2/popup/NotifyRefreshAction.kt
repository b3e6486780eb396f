package com.elsavo.app.v2.popup

/**
 * Callback that restarts the activity's notify flow when invoked.
 */
class NotifyRefreshAction(val activity: HPNotifyT2Activity): () -> Unit {
    override fun invoke() { activity.launchNotifyT2Flow() }
}
