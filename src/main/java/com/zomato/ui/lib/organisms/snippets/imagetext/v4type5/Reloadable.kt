/*
 * Declares one method, getColumnCount, taking nothing and returning Unit.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

interface Reloadable {
    fun getColumnCount()
}
