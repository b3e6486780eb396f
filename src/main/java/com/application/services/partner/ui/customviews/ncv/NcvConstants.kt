package com.application.services.partner.ui.customviews.ncv

/** Placement values of the no-content view in its parent. */
object NcvConstants {
    /** The vertical bias that centres the view. */
    const val CENTER = 0.5f
}
