/*
 * Gathers what a selectable snippet's data must expose into one interface. It merges the
 * snippet-item, primary-toggle, border, background-color and image contracts with its own nullable
 * title, subtitle, description, image, colors, state flags and rating list.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Combined contract for a selectable snippet. primaryToggle and ratingItems may be null where a
 * snippet has none.
 */
interface SnippetDataProvider :
    SnippetItem,
    PrimaryToggleProvider,
    BorderHolder,
    BackgroundColorProvider,
    ImageDataProvider {
    /**
     * The flags are nullable Booleans, so callers must choose a fallback for null. bgColor is
     * redeclared as an override var, so each implementer must make it writable.
     */
    val isEnabled: Boolean?
    val subtitle: TextData2?
    val isSelected: Boolean?
    val image: ImageData2?
    val description: TextData2?
    override var bgColor: ColorData?
    val borderColor: ColorData?
    override val clickAction: ActionItemData?
    val title: TextData2?
    val ratingItems: List<RatingSnippetItemData>?
}
