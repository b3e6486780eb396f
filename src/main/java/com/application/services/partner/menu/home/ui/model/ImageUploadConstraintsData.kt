package com.application.services.partner.menu.home.ui.model

/**
 * A null bound means no limit is given for that dimension.
 */
data class ImageUploadConstraintsData(
    val maxWidth: Int? = null,
    val maxHeight: Int? = null
)
