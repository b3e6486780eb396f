package com.application.services.partner.menu.catalogue.ui.fragment

/**
 * What the check for a newer menu made elsewhere found before an edit is kept: nothing, or a
 * conflict described by its metadata.
 */
sealed class ConflictDetectionResult {
    object NoConflict : ConflictDetectionResult()

    data class ConflictFound(val conflictMetadata: ConflictMetadata) : ConflictDetectionResult()
}
