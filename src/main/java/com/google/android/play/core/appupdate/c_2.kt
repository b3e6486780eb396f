package com.google.android.play.core.appupdate

/**
 * App state shared by the ordering module's screens and requests.
 */
object c_2 {

    /** Postback params of the last cart discount, sent back with the next cart requests. */
    @JvmField
    var c: String? = null

    /** The current ordering mode as the server names it, "EXPRESS" or "STANDARD". */
    @JvmField
    var d: String? = null

    /**
     * Glyph of an icon-font code given in hex, for example "e900". Empty for null, empty, an
     * already escaped "&#x" entity, or a code that is not hex.
     */
    @JvmStatic
    fun u0(hex: String?): String {
        return (if (hex != null && hex.isNotEmpty() && !hex.contains("&#x")) hex else null)
            ?.let {
                try {
                    it.toInt(16).toChar().toString()
                } catch (e: NumberFormatException) {
                    ""
                }
            } ?: ""
    }

    /** The display name of the content at uri, as its provider gives it; null when unknown. */
    @JvmStatic
    fun Y(context: android.content.Context, uri: android.net.Uri): String? =
        context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }

    /** The MIME type of the content at uri; null when unknown. */
    @JvmStatic
    fun Z(context: android.content.Context, uri: android.net.Uri): String? = context.contentResolver.getType(uri)

    /** Copies the content at from to to; nothing is copied when either cannot be opened. */
    @JvmStatic
    fun G(context: android.content.Context, from: android.net.Uri, to: android.net.Uri) {
        context.contentResolver.openInputStream(from)?.use { input ->
            context.contentResolver.openOutputStream(to)?.use { output -> input.copyTo(output) }
        }
    }
}
