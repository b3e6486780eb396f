/*
 * Payload that carries a checkbox's new selected state under an optional state id.
 */
package com.application.services.partner.ui.viewrenderers

sealed class CheckBoxChangePayload(val stateId: String?) 
{

data class SelectedState(val id: String?, val isSelected: Boolean) : CheckBoxChangePayload(id)

}
