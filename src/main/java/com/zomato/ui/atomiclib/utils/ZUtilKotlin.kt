package com.zomato.ui.atomiclib.utils

import android.app.Activity

object ZUtilKotlin {

    /**
     * The item at position, or null when the position is outside the list.
     */
    fun <T> getItemSafely(position: Int, list: List<T>?): T? = list?.getOrNull(position)

    /**
     * True when there is no activity or it has been destroyed.
     */
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    /**
     * True when there is no activity, or it is both finishing and destroyed.
     */
    fun isActivityDead(activity: Activity?): Boolean = com.zomato.ui.atomiclib.utils.isActivityDead(activity)
}
