/*
 * Names a template and holds its list of TemplateValue entries from JSON. Two templates are equal
 * only when they have the same name and lists that are equal element by element in the same order.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

class PropertyTemplate(
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("propertyValues")
    @Expose
    val propertyValues: List<TemplateValue>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropertyTemplate) return false

        if (name != other.name) return false
        if (propertyValues != other.propertyValues) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Objects.hashCode returns 0 for a null reference rather than throwing; otherwise it gives
        // the list's own order-dependent hash.
        result = 31 * result + Objects.hashCode(propertyValues)
        return result
    }

    override fun toString(): String {
        return "PropertyTemplate(name=$name, propertyValues=$propertyValues)"
    }
}
