/*
 * Models an item's selection state as a sealed type, where SelectedState pairs an optional id with
 * a selected flag.
 */
package com.application.services.partner.ui.viewrenderers

sealed class SelectableItem constructor(open val id:String?){
	data class SelectedState(override val id:String?, val isSelected:Boolean) : SelectableItem(id)
}
