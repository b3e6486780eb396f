/*
 * Instruction is a single instruction record that Gson fills from JSON keys such as "id", "status"
 * and "text", and that a list can show as a row through ListItem. Equality, hashing and toString
 * cover all seven properties, so two instructions match only when every field matches, including
 * the local instructionsSynced flag. instructionsSynced has no @Expose, so a Gson instance built
 * with excludeFieldsWithoutExposeAnnotation neither reads nor writes it. That flag starts as true
 * unless the caller passes another value.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Instruction(
    @Expose @SerializedName("entityId") val entityId: String? = null,
    @Expose @SerializedName("entityType") val entityType: String? = null,
    @Expose @SerializedName("id") val instructionId: String? = null,
    @Expose @SerializedName("status") var acceptedStatus: String? = null,
    @Expose @SerializedName("text") val instructionText: String? = null,
    @Expose @SerializedName("actions") val actions: List<Action>? = null,
    var instructionsSynced: Boolean? = true
) : ListItem {

    /** Data-class style copy (the class is a plain class with hand-written equals/hashCode). */
    fun copy(
        entityId: String? = this.entityId,
        entityType: String? = this.entityType,
        instructionId: String? = this.instructionId,
        acceptedStatus: String? = this.acceptedStatus,
        instructionText: String? = this.instructionText,
        actions: List<Action>? = this.actions,
        instructionsSynced: Boolean? = this.instructionsSynced
    ): Instruction = Instruction(entityId, entityType, instructionId, acceptedStatus, instructionText, actions, instructionsSynced)

    /**
     * Kotlin turns a null instructionId into the four-letter text "null" here, so this never
     * returns null.
     */
    fun getId(): String {
        return instructionId.toString()
    }

    /**
     * acceptedStatus and instructionsSynced are var and take part in this check and in hashCode.
     * Changing either one while the object sits in a hash-based set or map leaves it under a stale
     * hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Instruction) return false

        if (entityId != other.entityId) return false
        if (entityType != other.entityType) return false
        if (instructionId != other.instructionId) return false
        if (acceptedStatus != other.acceptedStatus) return false
        if (instructionText != other.instructionText) return false
        if (actions != other.actions) return false
        if (instructionsSynced != other.instructionsSynced) return false

        return true
    }

    /**
     * The fields are folded in declaration order by multiplying by 31, and a null field adds 0.
     * With only entityId "a" set, the result is 31^6 times the hash of "a".
     */
    override fun hashCode(): Int {
        var result = entityId?.hashCode() ?: 0
        result = 31 * result + (entityType?.hashCode() ?: 0)
        result = 31 * result + (instructionId?.hashCode() ?: 0)
        result = 31 * result + (acceptedStatus?.hashCode() ?: 0)
        result = 31 * result + (instructionText?.hashCode() ?: 0)
        result = 31 * result + (actions?.hashCode() ?: 0)
        result = 31 * result + (instructionsSynced?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Instruction(entityId=$entityId, entityType=$entityType, instructionId=$instructionId, acceptedStatus=$acceptedStatus, instructionText=$instructionText, actions=$actions, instructionsSynced=$instructionsSynced)"
    }

}
