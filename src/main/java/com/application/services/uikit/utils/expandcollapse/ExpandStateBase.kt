/*
 * Sealed holder of one id's expanded or collapsed state.
 */
package com.application.services.uikit.utils.expandcollapse

sealed class ExpandStateBase(open val id: String)  {

    data class ExpandState(override val id: String, val isExpanded: Boolean) : ExpandStateBase(id)

}
