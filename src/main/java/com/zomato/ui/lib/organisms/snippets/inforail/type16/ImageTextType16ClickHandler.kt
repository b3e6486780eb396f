package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.content.Context
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper

/**
 * The spacing of the info rail's snippet list: the base spacing between its items.
 */
class ImageTextType16ClickHandler(adapter: ItemAdapter?, context: Context) : SpacingConfigurationHelper(
    betweenSpacing = { context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) },
    adapter = adapter
)
