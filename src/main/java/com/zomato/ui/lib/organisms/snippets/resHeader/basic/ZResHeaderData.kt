/*
 * Header snippet data for a recycler list. Only the click action, the secondary click actions and
 * the spacing are kept as properties. Title, subtitle, image and rightButton are plain constructor
 * parameters.
 */
package com.zomato.ui.lib.organisms.snippets.resHeader.basic

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

class ZResHeaderData(
    title: TextData3? = null,
    subtitle: TextData3? = null,
    image: ResolvedImageData? = null,
    override val clickAction: ActionItemData? = null,
    rightButton: ButtonData? = null,
    private val spacingConfiguration: Spacing? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, SpacingWrapper {
    /**
     * Fulfils SpacingWrapper by returning the private spacingConfiguration, which is null when
     * none was passed.
     */
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }
}
