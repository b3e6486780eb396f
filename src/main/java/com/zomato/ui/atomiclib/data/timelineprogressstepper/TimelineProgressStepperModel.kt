/*
 * Describes one step of the timeline stepper as Gson-mapped data, with value equality and hashing
 * over all seven properties so steps can be compared as values.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * No parameter has a default, so every field must be passed when a step is built in code; Gson
 * maps the JSON keys named in the annotations.
 */
class TimelineProgressStepperModel(
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("border_type") @Expose val borderType: String?,
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("icon") @Expose val icon: IconData?,
    @SerializedName("image") @Expose val image: ImageData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("border") @Expose val border: Border?
) : Serializable {

    /**
     * Two steps are equal only when all seven properties match; the type check also rejects null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is TimelineProgressStepperModel) { return false }

        if (bgColor != other.bgColor) { return false }
        if (borderType != other.borderType) { return false }
        if (title != other.title) { return false }
        if (icon != other.icon) { return false }
        if (image != other.image) { return false }
        if (subtitle != other.subtitle) { return false }
        if (border != other.border) { return false }

        return true
    }

    override fun hashCode(): Int {
        // Each null property adds 0 before the running value is multiplied by 31, so a step with
        // every property null hashes to 0 and one with only border set hashes to border's own
        // hash.
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (borderType?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        // Labels use the JSON key names rather than the property names.
        return "TimelineProgressStepperModel(bg_color=$bgColor, border_type=$borderType, title=$title, icon=$icon, image=$image, subtitle=$subtitle, border=$border)"
    }

}
