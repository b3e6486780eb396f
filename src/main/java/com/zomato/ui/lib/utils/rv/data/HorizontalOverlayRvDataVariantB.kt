/*
 * Carries the values for a horizontal overlay section of a recycler list by passing most
 * constructor arguments straight through as HorizontalOverlayRvData overrides. Callers must always
 * supply topRadius, bottomRadius and border because they have no defaults, although each may be
 * null. The remaining arguments fall back to null. Properties such as bgColor and visibleCards can
 * be reassigned later, while shouldRemoveOffset cannot change after construction.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel

// spanCount and showAsSingleSnippet are accepted but not stored.
class HorizontalOverlayRvDataVariantB(override val id: String? = null,
                                      override val itemList: List<SnippetItem>? = null,
                                      override var bgColor: ColorData? = null,
                                      override val bgLayoutModel: BGLayoutModel? = null,
                                      override val footerData: BGLayoutModel? = null,
                                      override var gradientColorData: GradientColorData? = null,
                                      override var visibleCards: Float? = null,
                                      spanCount: Int? = null,
                                      showAsSingleSnippet: Boolean? = null,
                                      override val titleData: TextData2? = null,
                                      override val subtitleData: TextData2? = null,
                                      override val imageData: ImageData2? = null,
                                      override var topRadius: Float?,
                                      override var bottomRadius: Float?,
                                      override var border: Border?,
                                      override val topPadding: Int? = null,
                                      override val bottomPadding: Int? = null,
                                      override val shouldRespectSafeAreaMargins: Boolean? = null,
                                      shouldRemoveOffset: Boolean? = null) : HorizontalOverlayRvData() {

    // The initial value comes only from the constructor, because the setter body never writes the
    // field. As an example, constructing with false and then assigning true still leaves false,
    // and omitting the argument leaves null for the life of the object.
    override var shouldRemoveOffset: Boolean? = shouldRemoveOffset
        set(b) {
        // Do Nothing
    }
}
