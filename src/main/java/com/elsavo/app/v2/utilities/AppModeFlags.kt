package com.elsavo.app.v2.utilities

/**
 * The small fixed sets of values the ordering module switches on: the app mode (express or
 * standard ordering), the kinds of widgets, video player states and the like.
 */
object AppModeFlags {

    /** The app's ordering mode; Normal, Standard and Elsavo all stand for the non-express mode. */
    enum class AppMode { Express, Standard, Normal, Elsavo }

    /** Mode as the screens name it; every value but Express and ExpressMode is the default one. */
    enum class Mode { Express, ExpressMode, Standard, Regular, DefaultMode }

    /** Mode of a single order. */
    enum class OrderMode { Express, Standard }

    enum class WidgetKind { Rail }

    /** Where an add-to-cart came from. */
    enum class CartSource { Shop }

    enum class WidgetEvent { ON_WIDGET_ADDED, ON_DATA_SET_CHANGED }

    enum class RequestType { DELETE }

    /** The refresh type of a pull on a list ("PULLED", as the cart's result listener passes it). */
    const val REQUEST_TAG_PULL = "PULLED"

    /** The request code of a request on the cart's items (the cart's clear button deletes them). */
    const val REQUEST_CODE_CART_ITEMS = 1001

    /** States a media view reports to its listener. */
    enum class PlayerState {
        STATE_START,
        STATE_PLAYER_READY,
        STATE_READY,
        STATE_BUFFERING,
        STATE_ENDED,
        STATE_STOP,
        STATE_ERROR
    }

    /** How a redirection is carried out. */
    sealed class RedirectType {
        object ActivityRedirection : RedirectType()
    }
    /**
     * Downloads the statement endpoint [path] for the user ([userName], [userId]) as [source] at
     * API [version] into [dirPath]/[fileName], and describes the file for the download
     * notification; see [downloadFile].
     */
    suspend fun buildNotificationModel(
        path: String,
        fileName: String,
        dirPath: String,
        mimeType: String,
        userName: String,
        userId: String,
        source: String,
        version: String
    ): com.elsavo.app.v2.beans.DownloadFileNotificationModel {
        val url = android.net.Uri.parse(com.elsavo.network.NetworkConstants.BASE_URL + path).buildUpon()
            .appendQueryParameter("UserName", userName)
            .appendQueryParameter("UserId", userId)
            .appendQueryParameter("Source", source)
            .appendQueryParameter("Version", version)
            .build()
            .toString()
        return downloadFile(url, fileName, dirPath, mimeType)
    }

    /** [downloadFile] under the name the credit transaction sheet's model calls it by. */
    suspend fun downloadStatement(url: String, fileName: String, dirPath: String, mimeType: String) =
        downloadFile(url, fileName, dirPath, mimeType)

    /**
     * Downloads [url] into [dirPath]/[fileName] (off the main thread) and describes the saved file
     * for the download notification (opened as [mimeType]). Throws when the download fails, so
     * the caller can retry.
     */
    suspend fun downloadFile(
        url: String,
        fileName: String,
        dirPath: String,
        mimeType: String
    ): com.elsavo.app.v2.beans.DownloadFileNotificationModel =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            val dir = java.io.File(dirPath)
            dir.mkdirs()
            val file = java.io.File(dir, fileName)
            java.net.URL(url).openStream().use { input ->
                java.io.FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            com.elsavo.app.v2.beans.DownloadFileNotificationModel(
                contentText = com.elsavo.app.model.WApplication.getAppContext()
                    .getString(com.application.services.partner.R.string.statement_downloaded_str),
                contentTitle = fileName,
                icon = com.application.services.partner.R.drawable.sym_notification,
                filePath = file.absolutePath,
                mimeType = mimeType
            )
        }
}
