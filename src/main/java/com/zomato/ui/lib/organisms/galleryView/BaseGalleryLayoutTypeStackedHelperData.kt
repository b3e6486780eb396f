/*
 * Stores the flags and position that view code reads and writes while the gallery is laid out as a
 * stack. Most flags are nullable Booleans, so null acts as a third state separate from true and
 * false. Equality and hashing cover all seven properties, and because each one is a var, the hash
 * changes whenever any of them is written.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import java.io.Serializable

/*
 Holds mutable state used when the gallery is shown with layout_type stacked.
 */
class BaseGalleryLayoutTypeStackedHelperData(
    var completelyVisiblePayload: CompletelyVisiblePayload? = null,
    var isScrolling: Boolean? = null,
    var isPagerAnimationComplete: Boolean? = null,
    var isPaddingIncreased: Boolean? = null,
    var isAlreadyStackLayout: Boolean? = null,
    var isAnimatedData: Boolean? = null,
    var currentPosition:Int = 0
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseGalleryLayoutTypeStackedHelperData) return false

        if (completelyVisiblePayload != other.completelyVisiblePayload) return false
        if (isScrolling != other.isScrolling) return false
        if (isPagerAnimationComplete != other.isPagerAnimationComplete) return false
        // A flag that is null never equals the same flag set to false, so a fresh helper and one
        // with false flags compare unequal.
        if (isPaddingIncreased!= other.isPaddingIncreased) return false
        if (isAlreadyStackLayout != other.isAlreadyStackLayout) return false
        if (isAnimatedData != other.isAnimatedData) return false
        if (currentPosition!= other.currentPosition) return false

        return true
    }

    /**
     * Null flags and the payload each add 0. The all-default helper therefore hashes to 0, and one
     * whose only change is currentPosition = 2 hashes to 2.
     */
    override fun hashCode(): Int {
        var result: Int = completelyVisiblePayload?.hashCode() ?: 0
        result = 31 * result + (isScrolling?.hashCode() ?: 0)
        result = 31 * result + (isPagerAnimationComplete?.hashCode() ?: 0)
        result = 31 * result + (isPaddingIncreased?.hashCode() ?: 0)
        result = 31 * result + (isAlreadyStackLayout?.hashCode() ?: 0)
        result = 31 * result + (isAnimatedData?.hashCode() ?: 0)
        result = 31 * result + currentPosition.hashCode()
        return result
    }

    override fun toString(): String =
        "BaseGalleryLayoutTypeStackedHelperData(completelyVisiblePayload=$completelyVisiblePayload, isScrolling=$isScrolling, isPagerAnimationComplete=$isPagerAnimationComplete, isPaddingIncreased=$isPaddingIncreased, isAlreadyStackLayout=$isAlreadyStackLayout, isAnimatedData=$isAnimatedData, currentPosition=$currentPosition)"
}
