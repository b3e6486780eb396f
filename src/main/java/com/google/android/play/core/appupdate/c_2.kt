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
}
