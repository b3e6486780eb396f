/*
 * A selection-group item that also has an identity and a selected state.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.interfaces.Identifiable

interface SelectableGroupItem : GroupSelectionItem, Identifiable {
    val selectedState: Boolean?
}
