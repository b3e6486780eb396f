/*
 * Renders an ItemPropertyValue's value as text, giving "null" when it is null.
 */
package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.data.model.menu.ItemPropertyValue

val PropertyValueCodeMapper: (ItemPropertyValue) -> String = { it ->
    "${it.value}"
}
