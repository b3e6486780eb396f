/*
 * Wraps one ImageData for previewing and defines equality and hashing on it. Two wrappers match
 * exactly when their images are equal by ImageData's own equals, or when both are null.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class ImagePreviewActionData(@Expose @SerializedName("image") private val imageData: ImageData? = null) :
    Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ImagePreviewActionData) return false
        val data = o as ImagePreviewActionData
        return if (if (imageData != null) imageData != data.imageData else data.imageData != null) false else true
    }

    override fun hashCode(): Int {
        // A null image hashes to 0, which matches the null case in equals.
        return if (imageData != null) imageData.hashCode() else 0
    }

    override fun toString(): String {
        return "ImagePreviewActionData(imageData=$imageData)"
    }
}
