/*
 * Holds one charge entry read from JSON, with a nested ChargeInfo, and gives it value equality.
 * equals compares all four fields, handing the nested one to ChargeInfo.equals, and hashCode folds
 * the same four fields in the same order, so equal objects always hash equally.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Charge2(
    @SerializedName("id")
    @Expose
    val id:String?,
    @SerializedName("chargeId")
    @Expose
    private val chargeId:Int?,
    @SerializedName("chargeValue")
    @Expose
    private val chargeValue:Double?,
    @SerializedName("charge")
    @Expose
    private val chargeInfo:ChargeInfo?
) {
    /**
     * Each field matches when both sides are null, because Kotlin's == treats two nulls as equal
     * and never calls equals on null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Charge2) return false

        if (id != other.id) return false
        if (chargeId != other.chargeId) return false
        if (chargeValue != other.chargeValue) return false
        if (chargeInfo != other.chargeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode() on a nullable value gives 0 for null, so a charge with every field null
        // hashes to 0.
        var result = id.hashCode()
        result = 31 * result + chargeId.hashCode()
        result = 31 * result + chargeValue.hashCode()
        result = 31 * result + chargeInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "Charge(id=$id, chargeId=$chargeId, chargeValue=$chargeValue, chargeInfo=$chargeInfo)"
    }
}
