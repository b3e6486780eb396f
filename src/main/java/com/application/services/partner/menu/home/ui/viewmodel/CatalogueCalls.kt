package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.menu.catalogue.helper.CatalogueSectionBuilder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Every row the curator has held ([CatalogueSectionBuilder.allRows]), as the stock request reads them. */
fun CatalogueSectionBuilder.getAllRows(): ArrayList<ListItem> = allRows
