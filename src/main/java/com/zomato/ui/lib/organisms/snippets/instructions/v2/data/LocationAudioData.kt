/*
 * Describes an audio instruction snippet as Gson fills it from JSON: upload and display URLs, four
 * texts, a border colour, an icon button, several actions, an optional header and nested
 * AudioInstructionsViewData. Each field is marked with @Expose, so Gson setups that skip unexposed
 * fields still read all of them.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor that Gson can
 * call. uploadUrl and displayUrl are var and can be changed after parsing, while the rest are
 * fixed. The private fields are still filled by Gson through reflection and still count in the
 * generated equals and hashCode. clickAction overrides a member declared by one of the supertypes.
 */
data class LocationAudioData(
    @SerializedName("upload_audio_url")
    @Expose
    val uploadAudioUrl: String? = null,
    @SerializedName("upload_url")
    @Expose
    var uploadUrl: String? = null,
    @SerializedName("should_remove_bottom_margin")
    @Expose
    val shouldRemoveBottomMargin: Boolean? = null,
    @SerializedName("display_url")
    @Expose
    var displayUrl: String? = null,
    @SerializedName("title")
    @Expose
    private val title: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    private val subtitle1: TextData2? = null,
    @SerializedName("subtitle2")
    @Expose
    private val subtitle2: TextData2? = null,
    @SerializedName("subtitle3")
    @Expose
    private val subtitle3: TextData2? = null,
    @SerializedName("border_color")
    @Expose
    private val borderColor: ColorData? = null,
    @SerializedName("icon_button")
    @Expose
    private val iconButton: ButtonData? = null,
    @SerializedName("is_editable")
    @Expose
    val isEditable: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("record_error_action")
    @Expose
    val recordErrorAction: ActionItemData? = null,
    @SerializedName("header_data")
    @Expose
    val headerData : AudioInstructionHeaderData? = null,
    @SerializedName("success_action")
    @Expose
    private val successAction: ActionItemData? = null,
    @SerializedName("remove_action")
    @Expose
    private val removeAction: ActionItemData? = null,
    @SerializedName("audio_instructions_data")
    @Expose
    private val audioInstructionsData : AudioInstructionsViewData? = null,
) : BaseSnippetData(), SnippetItem, BorderHolder
