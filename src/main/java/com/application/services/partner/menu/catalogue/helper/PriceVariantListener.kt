/*
 * Extends ItemActionListener with a callback carrying a changed minimum price.
 */
package com.application.services.partner.menu.catalogue.helper

import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface PriceVariantListener : ItemActionListener {
    fun onPriceChanged(min: Int)
}
