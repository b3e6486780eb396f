/*
 * Gson model for a counter snippet holding an id, the counter under "counter", a title, a submit
 * button and a background animation. It overrides id and titleData to satisfy Identifiable and
 * TitleProvider, and it implements SnippetItem.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * The JSON key "button" maps to btnSubmitData and "bg_animation" maps to bgAnimationData; every
 * field defaults to null.
 */
data class CounterSnippetDataType1(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("counter")
    val counterData: CounterSnippetData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("button")
    val btnSubmitData: ButtonData? = null,
    @Expose
    @SerializedName("bg_animation")
    val bgAnimationData: AnimationData? = null,
): Serializable, TitleProvider, Identifiable, SnippetItem
