/*
 * Gson-mapped image model that extends ImageData2 with a seen flag, a border gradient and an id.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

class ProgressiveImageData : ImageData2(""), Identifiable {
    @Expose
    @SerializedName("has_seen")
    var hasSeen: Boolean? = null

    @Expose
    @SerializedName("border_gradient")
    var borderGradient: GradientColorData? = null

    @Expose
    @SerializedName("id")
    private var itemId: String? = null

    /**
     * Exposes the privately stored serialized id through Identifiable as read-only.
     */
    override val id: String?
        get() = itemId
}
