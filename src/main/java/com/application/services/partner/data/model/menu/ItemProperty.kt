/*
 * Describes a menu item property holding its value list, serializable through
 * java.io.Serializable.
 */
package com.application.services.partner.data.model.menu

import java.io.Serializable

/**
 * isExpanded has a default but comes before tempReferenceId, so callers must name arguments to
 * skip it.
 */
data class ItemProperty (val propertyId:String?,
                         var name:String?,
                         var propertyValueList:List<ItemPropertyValue>?,
                         var isExpanded: Boolean = false,
                         var tempReferenceId: String?): Serializable
