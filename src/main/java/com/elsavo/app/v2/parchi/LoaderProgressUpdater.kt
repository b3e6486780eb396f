/*
 * Shows a progress value, truncated to Int, after cancelling the activity's progress job, if any.
 */
package com.elsavo.app.v2.parchi

class LoaderProgressUpdater(
    val activity: HPParchiLoaderActivity,
) : Function1<Number, Unit> {
    override fun invoke(value: Number) {
        val progress = value.toInt()
        activity.progressJob?.cancel(null)
        activity.binding.progressBar.setProgress(progress)
    }

}
