/*
 * Holds the data that V3ImageTextSnippetView binds, as plain constructor properties with no JSON
 * annotations. The title and subtitle use TextData3, which the view passes to bindText.
 * imageOverlapHeight sets the bubble's bottom margin.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.zdatainterfaces.HasTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every property defaults to null. id, imageData and bgColor satisfy the interfaces, while
 * snippetBgColor and borderColor choose the bubble background in setData.
 */
data class ZV3ImageTextSnippetDataType73(

    override val id: String? = null,

    val iconData: IconData? = null,

    val zTitleData: TextData3? = null,

    val zSubtitle: TextData3? = null,

    override val imageData: ImageData2? = null,

    override var bgColor: ColorData? = null,

    val snippetBgColor: ColorData? = null,

    val borderColor: ColorData? = null,

    val actionItemData: ActionItemData? = null,

    val imageOverlapHeight: Int? = null
) : BaseTrackingData(), SnippetItem, AnimatableItem, BackgroundColorProvider, Identifiable, HasTextData, ImageDataProvider {

    companion object {}

    override val textData: TextData3
        get() {
        TODO("Not yet implemented")
    }
}
