package com.application.services.partner.menu.catalogue.ui.viewrenderer

/**
 * Partial-rebind payloads of a tag section row.
 */
sealed class TagSectionPayload {
    /** The selection of the section's tags changed; its nested list is resubmitted. */
    object TagSelectionChangePayload : TagSectionPayload()
}
