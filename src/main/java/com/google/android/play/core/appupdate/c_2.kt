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
}
