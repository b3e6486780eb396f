/*
 * Configures item spacing for a radio-button list. It sets page-side spacing between items, extra
 * top spacing and femto bottom spacing, plus extra bottom spacing on holders whose view is an
 * ImageTextV2Type22View. Top padding is enabled only for positions holding a RadioButton3Snippet,
 * while the offset and bottom-padding lambdas return false for every position.
 */
package com.zomato.chatsdk.activities.helpers

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.StatefulViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextV2Type22View

/**
 * Each lambda reads the adapter's items at call time, so spacing follows the list's current
 * contents. getOrNull yields null for a position outside the list, which fails every is check. The
 * offset is limited to StatefulViewHolder holders, and edge spacing is left unset by returning
 * null.
 */
internal class RadioSnippetHelper(adapter: ItemAdapter): SpacingConfigurationHelper(
    betweenSpacing = { _ -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side) },
    shouldApplyOffset = { position ->
        adapter.items.getOrNull(position) is RadioButton3Snippet
        false
    },
    shouldApplyTopPadding = { position ->
        adapter.items.getOrNull(position) is RadioButton3Snippet
    },
    shouldApplyBottomPadding = { position ->
        adapter.items.getOrNull(position) is RadioButton3Snippet
        false
    },
    conditionalBottomSpacing = { position ->
        val item = adapter.items.getOrNull(position)
        if (item is RadioButton3Snippet) {
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        }
        else {
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        }
    },
    conditionalTopSpacing = { _ ->
        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    },
    applyOffsetOnVH = { holder -> holder is StatefulViewHolder },
    bottomPaddingForRow = null,
    conditionalEdgeSpacing = { _, _, _, _, _ -> null },
    conditionBottomSpacingOnVH = { holder ->
        when(holder.itemView) {
            is ImageTextV2Type22View -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            else -> null
        }
    }
)
