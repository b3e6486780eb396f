package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.StarRating

/**
 * Snippet model for rating a restaurant. rating is var so the chosen value can be replaced in
 * place. resetButton carries Expose, so an Expose-only Gson reads and writes it.
 * rating_config maps to starRating and left_image to imageData, so JSON keys differ from property
 * names. Every field defaults to null, letting Gson build partial payloads.
 */
data class RestaurantRatingSnippetData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("rating")
    var rating: RatingData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("reset_button")
    val resetButton: ButtonData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("rating_config")
    val starRating:StarRating?=null,
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData? = null

) : InteractiveBaseSnippetData(),SnippetItem,AnimatableItem,ImageDataProvider
