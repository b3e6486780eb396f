/*
 * Describes the margins, paddings and gravities of a view as a serializable value. The eight
 * spacing fields hold dimension resource IDs rather than pixel sizes, so they must be resolved
 * through resources before use.
 */
package com.zomato.ui.atomiclib.data.config

import android.view.Gravity
import com.application.services.partner.R
import com.google.gson.annotations.Expose
import java.io.Serializable

data class LayoutConfigData(
        @Expose
        var marginTop: Int = R.dimen.dimen_0,
        @Expose
        var marginBottom: Int = R.dimen.dimen_0,
        @Expose
        var marginStart: Int = R.dimen.dimen_0,
        @Expose
        var marginEnd: Int = R.dimen.dimen_0,
        @Expose
        var paddingTop: Int = R.dimen.dimen_0,
        @Expose
        var paddingBottom: Int = R.dimen.dimen_0,
        @Expose
        var paddingStart: Int = R.dimen.dimen_0,
        @Expose
        var paddingEnd: Int = R.dimen.dimen_0,
        @Expose
        val layoutGravity: Int = Gravity.START,
        @Expose
        val gravity: Int = Gravity.START
): Serializable {
    companion object {
        /**
         * EMPTY is a single shared instance whose spacing fields are var, so assigning to them
         * changes every holder of EMPTY.
         */
        val EMPTY = LayoutConfigData()
    }

    /**
     * The gravity of the text inside the view.
     */
    val textGravity: Int
        get() = gravity
}
