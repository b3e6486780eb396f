/*
 * Tag pairing a group id with its expanded flag, added on toggle.
 */
package com.application.services.uikit.utils.expandcollapse

sealed class ExpandStateTag(open val id: String) {

    data class ExpandState(override val id: String, val isExpanded: Boolean) : ExpandStateTag(id)

}
