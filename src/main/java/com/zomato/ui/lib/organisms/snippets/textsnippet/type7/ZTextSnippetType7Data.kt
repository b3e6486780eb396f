/*
 * Holds the type 7 snippet data in the form TextSnippetType7View binds, and is built from the
 * network model by fromNetworkData.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ZTextSnippetType7Data(
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val subtitle2Data: ZTextData?,
    val stepperData: ZStepperData?,
    val showSeparators: Boolean = true
): SnippetItem {

    companion object {
        /**
         * Converts each text by passing ZTextData.fromTextModel its own fixed number.
         * showSeparators is not set here, so it keeps its default of true.
         */
        fun fromNetworkData(networkData: TextSnippetType7Data) = ZTextSnippetType7Data(
            titleData = ZTextData.fromTextModel(25, networkData.titleData),
            subtitleData = ZTextData.fromTextModel(23, networkData.subtitleData),
            subtitle2Data = ZTextData.fromTextModel(13, networkData.subtitle2Data),
            stepperData = ZStepperData.create(networkData.stepperData)
        )
    }
}
