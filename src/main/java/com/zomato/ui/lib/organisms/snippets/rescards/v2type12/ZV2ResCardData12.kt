/*
 * Holds the content of the type-12 restaurant card: title and subtitle text, background colour,
 * gradient or media, and optional rating, top, bottom, additional-info and info containers. The
 * click listeners read it from the card's snippetData when a tap happens, so these containers
 * decide which action each tap sends.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.NudgeInfoData

/**
 * Every field except layoutConfigData defaults to null, so an instance built with no arguments is
 * valid. bgColor and gradientColorData can be reassigned, but subclasses of this open class cannot
 * override them.
 */
open class ZV2ResCardData12(
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val subtitleButtonData: ButtonData? = null,
    final override var bgColor: ColorData? = null,
    final override var gradientColorData: GradientColorData? = null,
    val ratingContainerData: RatingContainerData? = null,
    val bottomContainerItems: List<BottomContainerData>? = null,
    val bottomContainerData: BottomContainerData? = null,
    val topContainerData: TopContainerData? = null,
    val bgMedia: Media? = null,
    val nudgeInfoData: NudgeInfoData? = null,
    val additionalInfoData: BottomContainerData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val infoContainerData: BottomContainerData? = null
) : BaseSnippetData(), BackgroundColorProvider, GradientColorHolder, SnippetItem
