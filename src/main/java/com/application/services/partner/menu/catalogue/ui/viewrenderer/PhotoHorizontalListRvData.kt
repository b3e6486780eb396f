/*
 * Holds one horizontal photo row's items; its id is listType as text, so a null type gives "null"
 * and equal types share an id.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PhotoHorizontalListRvData(private val listType: String?, val listItems: List<ListItem>?) : ListItem {
  override fun getUniqueId(): String = this.listType.toString()

}
