/*
 * Identifies one network call by a string id, by default a random UUID. Equality and hashing use
 * only that id, so two tags with the same id are equal.
 */
package com.zomato.commons.network.metrics.models

import java.io.Serializable
import java.util.UUID

class NetworkEventTag(
    val id: String = UUID.randomUUID()
                         .toString()
) : Serializable {

    override fun toString(): String {
        return "NetworkEventTag(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkEventTag) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * Both network event interceptors copy this into a local flags value.
         */
        const val DEFAULT_FLAGS = 0
    }
}
