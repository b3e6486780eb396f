/*
 * Gson model for a game snippet shown in a recycler list: a catalogue of animation assets, the
 * single animating asset, the boards it is played on, and title and subtitle texts, with subtitle
 * read from the key subtitle1. It exposes its background colour and span layout through provider
 * interfaces; spanLayoutConfig has no Gson annotations, so it is assigned from code.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

data class GameSnippetType1Data(
    @Expose
    @SerializedName("assets_catalogue")
    val assetCatalogue: List<AnimationPathItem>? = null,
    @Expose
    @SerializedName("animating_asset")
    val animatingAsset: AnimationPathItem? = null,
    @Expose
    @SerializedName("game_boards")
    val gameBoards: List<GameBoardItem>? = null,
    @Expose
    @SerializedName("title")
    val title: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData2? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : Serializable, SnippetItem, AnimatableItem, BackgroundColorProvider, SpanConfigAware
