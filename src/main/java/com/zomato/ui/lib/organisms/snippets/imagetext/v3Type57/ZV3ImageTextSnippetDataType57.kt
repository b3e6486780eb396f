/*
 * Holds what one type-57 image-text snippet shows and does: texts, a tag, a single image, a
 * carousel image list, side images, a stepper, a toggle and click actions. Through its interfaces
 * it joins the list framework, and it answers the integer query with the corner radius. The
 * carousel page in view is kept in currentPosition. Outside code can change that field only
 * through selectedIndex, so both always read the same value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider

class ZV3ImageTextSnippetDataType57(
    val image: ImageData2? = null,
    val title: TextData3? = null,
    val subtitle: TextData3? = null,
    val tag: TagSnippetData? = null,
    val subtitle2: TextData3? = null,
    val subtitle3: TextData3? = null,
    val subtitle4: TextData3? = null,
    val subtitle5: TextData3? = null,
    val imageList: List<ImageData2>? = null,
    private var imgIndex: Int? = null,
    val subtitle6: TextData3? = null,
    val leftImage: ImageData2? = null,
    val rightImage: ImageData2? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val cardBgColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    val bottomSeparator: SnippetConfigSeparatorType? = null,
    val stepperData: ZStepperData? = null,
    override val quantity: Int = 0,
    val metadata: Any? = null,
    override val id: String? = null,
    val cornerRadius: Int? = null,
    val shareButton: Any? = null,
    override val primaryToggle : ToggleButtonData? = null,
) : InteractiveBaseSnippetData(), QuantityProvider, SnippetItem, AnimatableItem, BackgroundColorProvider, IntegerProvider, YProvider, SelectableIndexHolder, Identifiable, ScrollDataMarker {

    /**
     * Starts at 0 and accepts any value written through selectedIndex, with no check against the
     * size of imageList.
     */
    var currentPosition: Int = 0
        private set

    /**
     * A plain alias for currentPosition. Writing 2 here makes currentPosition 2, and reading it
     * back returns 2.
     */
    override var selectedIndex: Int
        get() = currentPosition
        set(index) {
            currentPosition = index
        }


    /**
     * Returns null when no corner radius was passed in.
     */
    override fun getInteger(): Int? {
        return cornerRadius
    }
}
