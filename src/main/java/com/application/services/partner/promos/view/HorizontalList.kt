package com.application.services.partner.promos.view

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A row of the promo list that shows [items] side by side (the banner carousel the list rotates). */
class HorizontalList(val items: MutableList<ListItem>) : ListItem
