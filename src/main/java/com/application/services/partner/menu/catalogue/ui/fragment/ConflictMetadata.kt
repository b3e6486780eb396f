package com.application.services.partner.menu.catalogue.ui.fragment

/** A conflict's kind and the texts shown for it. */
data class ConflictMetadata(
    val conflictType: ConflictType,
    val conflictTitle: String?,
    val conflictMessage: String?
)
