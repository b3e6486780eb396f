package com.application.services.partner.menu.home.ui.model

/**
 * A null bound means no limit is given for that dimension.
 */
data class ImageUploadConstraintsData(
    val maxWidth: Int? = null,
    val maxHeight: Int? = null
) {
    /** The smallest width and height a photo may have; null when no minimum is given. */
    var minWidth: Int? = null
    var minHeight: Int? = null
}
