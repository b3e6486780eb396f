/*
 * Maps a field type name and an optional type name to a reflection Type, or to null.
 */
package com.zomato.ui.atomiclib.init.providers

import java.lang.reflect.Type

interface TypeResolver {
    fun resolveType(fieldType: String, typeName: String?): Type?
}
