package com.elsavo.app.v2.modal

/** Closes the modal after its short delay, with the app's exit animation ([DelayedModalFinish]). */
suspend fun finishModalDelayed(activity: HPModalActivity) = DelayedModalFinish(activity).finishAfterDelay()
