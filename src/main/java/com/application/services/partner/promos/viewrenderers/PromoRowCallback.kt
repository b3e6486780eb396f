/*
 * Gives a promo row the current selection with its index, and a message display.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

interface PromoRowCallback {
    fun getSelection(): Pair<ListItem, Int>?
    fun showMessage(title: String?, message: String?)
}
