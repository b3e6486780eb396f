/*
 * Describes a dish row: name, price, an optional text color, an instruction with its drawable,
 * optional extra messages and a catalogue id.
 */
package com.application.services.partner.data.model.order

import android.graphics.drawable.Drawable
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Unless a caller passes one, the default instructionBgConfigData reads a color through
 * AppContextHolder.mContext when the row is built, so that context must already be set.
 */
data class OrderItemWithInstAndPrice(
    val name: CharSequence?,
    val price: String?,
    val startDrawable : Drawable?,
    val textColor: Int? = null,
    val inst: String?,
    val instructionDrawable: Drawable?,
    val extraMessage: OrderExtraMessage? = null,
    val cakeItemImageInstruction: OrderExtraMessage? = null,
    val removeBottomPadding: Boolean = false,
    val catalogueId: String?,
    val instructionBgConfigData: BgConfigData = BgConfigData(
        bckColor = AppContextHolder.mContext.resources.getColor(R.color.order_instruction_bg_color, AppContextHolder.mContext.theme),
        cornerRadius = R.dimen.sushi_spacing_macro
    ),
) : ListItem {
    /**
     * A null name gives the label "null".
     */
    fun getLabel() = name.toString()

    /** The instruction block's background (instructionBgConfigData), as the dish row applies it. */
    val bgConfigData: BgConfigData
        get() = instructionBgConfigData
}
