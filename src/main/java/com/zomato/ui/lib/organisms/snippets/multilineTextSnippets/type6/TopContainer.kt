/*
 * Gson-mapped, Serializable model for a top section: a title, two subtitles, a button, a
 * right-side container and a bottom separator, each optional and defaulting to null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The JSON key "button" maps to bottomButton, not a field named button, and "right_container" maps
 * to rightContainer; every field is val, so an instance cannot change once built.
 */
data class TopContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("right_container") @Expose val rightContainer : RightContainer? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null
): Serializable
