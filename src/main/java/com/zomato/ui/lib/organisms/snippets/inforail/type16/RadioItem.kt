/*
 * Gson-mapped radio option with value equality over its five mapped fields, and it can be sent as
 * Serializable. Only isSelected is mutable, so a selection change made after parsing also changes
 * how the item compares and hashes.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class RadioItem(
    @SerializedName("identifier") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("is_inactive") @Expose val isDisabled: Boolean? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable, BorderHolder {
    /**
     * Compares only the five constructor fields and does not call the superclass, so two items
     * that differ only in BaseTrackingData state count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        // Because isSelected is a var, toggling it changes both equality and hash, so do not
        // toggle an item in place while it is a set or map key.
        if (isSelected != other.isSelected) return false
        if (isDisabled != other.isDisabled) return false
        if (clickAction != other.clickAction) return false
        return true
    }

    /**
     * Folds the same fields as equals with multiplier 31 and counts null as 0, so equal items hash
     * alike and an all-null item hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (isDisabled?.hashCode() ?: 0)
        return 31 * result + (clickAction?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RadioItem(id=$id, title=$title, isSelected=$isSelected, isDisabled=$isDisabled, clickAction=$clickAction)"
    }
}
