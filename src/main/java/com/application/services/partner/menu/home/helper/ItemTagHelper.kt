package com.application.services.partner.menu.home.helper

/** Reads a menu item's tags (its labels). */
object ItemTagHelper {
    /** Whether the item is a freebie: its tags hold "freebie", as the catalogue's stock toggle checks. */
    fun isFreebie(tags: List<String>?): Boolean = tags?.contains("freebie") == true
}
