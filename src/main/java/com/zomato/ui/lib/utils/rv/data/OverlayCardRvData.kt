/*
 * Supplies a HorizontalOverlayRvData whose every value comes from its constructor: the item list,
 * texts, image, colours, gradient, radii, border, padding and safe-area flag. Callers must pass
 * topRadius, bottomRadius and border, because those parameters have no defaults.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel

/**
 * itemCount and shouldRemoveOffset are accepted but never stored, because neither parameter is
 * declared with val or var.
 */
class OverlayCardRvData(
    override val id: String? = null,
    override val itemList: List<SnippetItem>? = null,
    override var bgColor: ColorData? = null,
    override val bgLayoutModel: BGLayoutModel? = null,
    override val footerData: BGLayoutModel? = null,
    override var gradientColorData: GradientColorData? = null,
    override var visibleCards: Float? = null,
    itemCount: Int? = null,
    shouldRemoveOffset: Boolean? = null,
    override val titleData: TextData? = null,
    override val subtitleData: TextData? = null,
    override val imageData: ImageData? = null,
    override var topRadius: Float?,
    override var bottomRadius: Float?,
    override var border: Border?,
    override val showAsSingleSnippet: Boolean? = null,
    override val topPadding: Int? = null,
    override val bottomPadding: Int? = null,
    override val shouldRespectSafeAreaMargins: Boolean? = null,
) : HorizontalOverlayRvData() {
    /**
     * Any write is ignored and every read returns null, so this flag stays null whatever value the
     * constructor or a later assignment gives.
     */
    override var shouldRemoveOffset: Boolean?
        get() = null
        set(shouldRemoveOffset) {
    }
}
