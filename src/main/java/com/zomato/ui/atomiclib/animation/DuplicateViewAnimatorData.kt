/*
 * Carries two Gson-mapped settings, a show flag and a view count that defaults to 5, plus a
 * container, an animated view and a start point that are set at runtime rather than parsed.
 */
package com.zomato.ui.atomiclib.animation

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DuplicateViewAnimatorData(
    @Expose
    @SerializedName("show_animation")
    private val shouldShowAnimation: Boolean? = null,

    @Expose
    @SerializedName("view_count")
    private val duplicateViewCount: Int? = 5,

    var container: ViewGroup? = null,
    var animatedView: View? = null,
    var startPoint: Point? = null

) : Serializable {
    /**
     * The empty companion gives extension functions a place to attach as static-style members.
     */
    companion object
}
