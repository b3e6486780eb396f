/*
 * Joins the item action and item click callbacks into the one listener that the add-ons rows
 * report to.
 */
package com.application.services.partner.menu.addons

import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface MenuAddOnsView :
    ItemActionListener,
    ItemClickListener
