package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * One row of the tabular snippet type 1: its title and subtitle, styled from the network item.
 */
data class ZTabularSnippetType1Item(
    val titleData: ZTextData?,
    val subtitleData: ZTextData?
)
