/*
 * Gson-parsed model for the bottom strip of a type 74 image-text snippet, holding left and right
 * titles, a right button and two alternative button labels.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor for Gson, and keys
 * missing from the JSON keep those defaults; shouldShowEditTitle alone is a var, so it can be
 * flipped after parsing.
 */
class BottomContainerData(
    @SerializedName("left_title")
    @Expose
    val leftTitleData: TextData? = null,

    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null,

    @SerializedName("default_button_title")
    @Expose
    val defaultButtonTitle: String? = null,

    @SerializedName("edit_button_title")
    @Expose
    val editButtonTitle: String? = null,

    @SerializedName("should_show_edit_title")
    @Expose
    var shouldShowEditTitle: Boolean? = false
) : SnippetItem
