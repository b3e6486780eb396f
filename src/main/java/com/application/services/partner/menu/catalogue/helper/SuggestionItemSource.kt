/*
 * Lets an implementer build a list of items wired to an action listener.
 */
package com.application.services.partner.menu.catalogue.helper

import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface SuggestionItemSource {
    fun buildItems(listener: ItemActionListener): ArrayList<Any>
}
