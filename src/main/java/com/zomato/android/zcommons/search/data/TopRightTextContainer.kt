/*
 * Pairs a right-hand title with a click action, both read from JSON and both private. It extends
 * BaseTrackingData, but the overrides below look only at these two properties.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class TopRightTextContainer (
    @SerializedName("right_title")
    @Expose
    private val rightTitle: TextData2? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable {
    /**
     * Does not call super.equals, so two containers with the same title and action compare equal
     * even if the state they inherit from BaseTrackingData differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopRightTextContainer) return false

        if (rightTitle != other.rightTitle) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Like equals, leaves inherited BaseTrackingData state out of the hash, which keeps the two
     * methods consistent with each other.
     */
    override fun hashCode(): Int {
        var result = rightTitle?.hashCode() ?: 0
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TopRightTextContainer(rightTitle=$rightTitle, clickAction=$clickAction)"
    }
}
