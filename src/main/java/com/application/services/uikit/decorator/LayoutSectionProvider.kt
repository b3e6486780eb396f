package com.application.services.uikit.decorator

/**
 * A list item that tells the list's layout how it sits in its section: how many items share a row
 * (the span count of its grid section; null when the item takes the full width) and whether it
 * sticks to the top while the list scrolls under it.
 */
interface LayoutSectionProvider {

    val layoutSectionCount: Int?
        get() = null

    val isSticky: Boolean
        get() = false
}
