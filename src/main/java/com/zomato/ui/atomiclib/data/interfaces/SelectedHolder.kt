/*
 * Holds a nullable selected state that callers can both read and change.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SelectedHolder {
    var selected: Boolean?
}
