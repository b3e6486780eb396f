/*
 * Receives the chosen tag items, and as a fun interface it accepts a lambda.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

fun interface TagsSelectionCallback {
  fun onTagsSelected(tags: List<ListItem>)
}
