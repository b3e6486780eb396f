package com.application.services.partner.menu.catalogue.ui.fragment

/** The variant rows' callbacks (the list changed, a row was picked, the list was cleared): the menu list callbacks. */
interface VariantItemListener : MenuListCallbacks
