/*
 * Maps a nullable string to text, and null becomes the literal "null".
 */
package com.application.services.partner.menu.catalogue.ui.fragment

object ToStringMapper: (String?) -> String {
    override fun invoke(it: String?): String {
        return it.toString()
    }
}
