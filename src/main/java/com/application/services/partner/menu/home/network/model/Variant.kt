/*
 * Describes one menu item variant as exchanged in JSON: ids, property values, prices, moderation
 * data, weight, MRP, add-on group links, stock state and an auto turn-on time. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor; Gson can build through
 * it, and a key missing from the JSON keeps its default, null or false for inStock. The nested
 * PropertyValue and ModifierGroup classes describe list entries and, like the outer class,
 * implement Serializable with hand-written equality over all their properties.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Variant(
    @Expose
    @field:SerializedName("variantId")
    var variantId: String? = null,
    @Expose
    @field:SerializedName("tempReferenceId")
    var tempReferenceId: String? = null,
    @Expose
    @field:SerializedName("propertyValues")
    var variantPropertyValuesList: List<PropertyValue>? = null,
    @Expose
    @field:SerializedName("prices")
    var pricesList: List<Price>? = null,
    @Expose
    @field:SerializedName("moderationData")
    var moderationData: List<ModerationData>? = null,
    @Expose
    @field:SerializedName("weight")
    var weight: VariantWeight? = null,
    @Expose
    @field:SerializedName("mrp")
    var mrp: Double? = null,
    @Expose
    @field:SerializedName("modifierGroups")
    var variantModifierGroupsList: List<ModifierGroup>? = null,
    @Expose
    @field:SerializedName("inStock")
    var inStock: Boolean? = false,
    @Expose
    @field:SerializedName("autoTurnOnTime")
    var autoTurnOnTime: String? = null,
) : Serializable {

    /** The variant's prices and add-on groups, under the names the menu screens read. */
    val prices: List<Price>? get() = pricesList
    /**
     * These aliases read the backing lists on each call and have no field of their own, so they
     * take no part in equals, hashCode, toString or the serialized form.
     */
    val modifierGroups: List<ModifierGroup>? get() = variantModifierGroupsList
    val propertyValues: List<PropertyValue>? get() = variantPropertyValuesList

    /**
     * Compares all ten constructor properties; lists match only when they have the same length and
     * equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Variant) return false

        if (variantId != other.variantId) return false
        if (tempReferenceId != other.tempReferenceId) return false
        if (variantPropertyValuesList != other.variantPropertyValuesList) return false
        if (pricesList != other.pricesList) return false
        if (moderationData != other.moderationData) return false
        if (weight != other.weight) return false
        if (mrp != other.mrp) return false
        if (variantModifierGroupsList != other.variantModifierGroupsList) return false
        if (inStock != other.inStock) return false
        if (autoTurnOnTime != other.autoTurnOnTime) return false

        return true
    }

    /**
     * With every default in place, only inStock contributes: false hashes to 1237, and the last
     * step multiplies by 31 for a null autoTurnOnTime, giving 38347.
     */
    override fun hashCode(): Int {
        var result = variantId?.hashCode() ?: 0
        result = 31 * result + (tempReferenceId?.hashCode() ?: 0)
        result = 31 * result + (variantPropertyValuesList?.hashCode() ?: 0)
        result = 31 * result + (pricesList?.hashCode() ?: 0)
        result = 31 * result + (moderationData?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (mrp?.hashCode() ?: 0)
        result = 31 * result + (variantModifierGroupsList?.hashCode() ?: 0)
        result = 31 * result + (inStock?.hashCode() ?: 0)
        result = 31 * result + (autoTurnOnTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Variant(variantId=$variantId, tempReferenceId=$tempReferenceId, " +
                "variantPropertyValuesList=$variantPropertyValuesList, pricesList=$pricesList, " +
                "moderationData=$moderationData, weight=$weight, mrp=$mrp, " +
                "variantModifierGroupsList=$variantModifierGroupsList, inStock=$inStock, " +
                "autoTurnOnTime=$autoTurnOnTime" +
                ")"
    }

    /**
     * Links a variant to one property value through propertyValueId and tempReferenceId; both take
     * part in equality and hashing.
     */
    class PropertyValue(
        @Expose
        @field:SerializedName("propertyValueId")
        var propertyValueId: String? = null,
        @Expose
        @field:SerializedName("tempReferenceId")
        var tempReferenceId: String? = null,
    ) : Serializable {



        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PropertyValue) return false

            if (propertyValueId != other.propertyValueId) return false
            if (tempReferenceId != other.tempReferenceId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = propertyValueId?.hashCode() ?: 0
            result = 31 * result + (tempReferenceId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PropertyValue(propertyValueId=$propertyValueId, tempReferenceId=$tempReferenceId)"
        }
    }

    /**
     * Ties the variant to a modifier group; isParent is read from the JSON key variantIsParent,
     * and order is kept as a string.
     */
    class ModifierGroup(
        @Expose
        @field:SerializedName("modifierGroupId")
        var modifierGroupId: String? = null,
        @Expose
        @field:SerializedName("variantIsParent")
        var isParent: Boolean? = null,
        @Expose
        @field:SerializedName("order")
        var order: String? = null,
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ModifierGroup) return false

            if (modifierGroupId != other.modifierGroupId) return false
            if (isParent != other.isParent) return false
            if (order != other.order) return false

            return true
        }

        override fun hashCode(): Int {
            // These calls use Kotlin's nullable hashCode extension, which returns 0 for null, so a
            // null id or flag hashes as in the other classes.
            var result = modifierGroupId.hashCode()
            result = 31 * result + isParent.hashCode()
            result = 31 * result + (order?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ModifierGroup(modifierGroupId=$modifierGroupId, isParent=$isParent, order=$order)"
        }
    }
}
