package com.zomato.ui.atomiclib.data.interfaces

/**
 * An item that carries an action of its own, such as a selectable option whose action the sheet
 * runs or hands to its bottom button once the option is chosen.
 */
interface ActionDataSource {
    val actionObject: Any?
}
