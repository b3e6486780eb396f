/*
 * Holds the top container data parsed by Gson: an image, a right icon and a gradient.
 * ZStoriesResponseData stores it as topContainer. Equality, hashing and toString cover all three
 * fields.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * gradient is private, so outside code cannot read it through this class. It still affects equals
 * and hashCode and appears in toString.
 */
class ZVibesTopContainer(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("right_icon_button") @Expose val rightIcon: IconData? = null,
    @SerializedName("gradient") @Expose private val gradient: GradientColorData? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZVibesTopContainer) return false

        if (image != other.image) return false
        if (rightIcon != other.rightIcon) return false
        if (gradient != other.gradient) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (gradient?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZVibesTopContainer(" +
            "image=$image" +
            ", rightIcon=$rightIcon" +
            ", gradient=$gradient" +
            ")"
    }
}
