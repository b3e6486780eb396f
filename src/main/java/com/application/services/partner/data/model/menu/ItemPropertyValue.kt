/*
 * Holds one value of a menu item property, with an optional temporary reference id.
 */
package com.application.services.partner.data.model.menu

import java.io.Serializable

data class ItemPropertyValue (val propertyValueId:String?,
                              var value:String?,
                              var tempReferenceId:String? = null): Serializable
