/*
 * Callback contract that receives a changed value as true, false or null.
 */
package com.zomato.ui.lib.data.interfaces

interface ValueChangeListener {
    fun onValueChanged(value: Boolean?)
}
