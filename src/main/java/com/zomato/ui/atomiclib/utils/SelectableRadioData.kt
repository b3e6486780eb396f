package com.zomato.ui.atomiclib.utils

/**
 * A radio option of a form: its id, whether it is selected, and the state it arrived with.
 */
interface SelectableRadioData {
    val id: String?
    var isSelected: Boolean?
    val selectedState: Boolean?
}
