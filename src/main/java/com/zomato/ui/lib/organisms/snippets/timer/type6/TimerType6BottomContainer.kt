/*
 * Gson-mapped title, subtitle and tag for the bottom container of a type-6 timer snippet. The
 * class is open because TimerSnippetType6Data extends it, and it carries tracking fields through
 * BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

open class TimerType6BottomContainer(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData2? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagSnippetData? = null,
) : BaseTrackingData()
