package com.application.services.partner.ui.viewinteractions

/**
 * The steps of an in-app update download, as InAppUpdateController reports them: set up, asked
 * for, under way, done, or stopped by the user, the store or an error.
 */
enum class DownloadState {
    INIT,
    STARTED,
    RUNNING,
    DOWNLOADING,
    DOWNLOADED,
    CANCELED,
    REJECTED,
    FAILED
}
