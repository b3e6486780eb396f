/*
 * Gson-mapped, Serializable model holding a timer's duration, background color and title; every
 * field is nullable and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Only duration is a var, so callers can change it after parsing while color and title stay fixed.
 */
data class TimerData(
    @SerializedName("duration") @Expose var duration: Long? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("title") @Expose val title: TextData? = null): Serializable
