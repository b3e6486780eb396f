/*
 * Gson-parsed model for the type-10 crystal snippet, with an optional title, subtitle and image,
 * each null when its JSON key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * All three fields default to null. The view hides its text column only when both title and
 * subtitle are null, and hides the image box when the image is null.
 */
data class CrystalSnippetType10Data(@Expose @SerializedName("title") override val titleData: TextData? = null,
                                    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
                                    @Expose @SerializedName("image") val imageData: ImageData? = null)
    : BaseSnippetData(), SnippetItem, TitleProvider, AnimatableItem
