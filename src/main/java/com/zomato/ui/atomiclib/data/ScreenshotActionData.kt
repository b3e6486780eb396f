/*
 * Carries a screenshot message and a failure ActionItemData parsed from JSON, plus two runtime
 * fields: a weakly held View and a share flag.
 */
package com.zomato.ui.atomiclib.data

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.lang.ref.WeakReference

data class ScreenshotActionData(
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("failure_action")
    val failureActionItemData: ActionItemData?,
    @Transient
    var view: WeakReference<View>? = null,
    var shouldShare: Boolean = false) : BaseTrackingData()
