/*
 * Describes one entity by its type, id and position as read from JSON. Only entityId is readable
 * outside the class, but all three fields take part in equality, hashing and toString.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Entity(
    @SerializedName("entityType")
    @Expose
    private val entityType:String?,
    @SerializedName("entityId")
    @Expose
    val entityId:String?,
    @SerializedName("order")
    @Expose
    private val order:Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Entity) return false

        if (entityType != other.entityType) return false
        if (entityId != other.entityId) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: with type and id null and order 3, the hash is 31 * (31 * 0 + 0) + 3 =
        // 3, since an Int hashes to itself.
        var result = entityType.hashCode()
        result = 31 * result + entityId.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String {
        return "Entity(entityType=$entityType, entityId=$entityId, order=$order)"
    }
}
