/*
 * Declares callbacks for taps on a crystal type 2 snippet's left image, first button and middle
 * button, each given nullable snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

interface CrystalSnippetType2ButtonListener {
    fun onLeftImageClicked(item: CrystalSnippetDataType2?)

    fun onFirstButtonClicked(item: CrystalSnippetDataType2?)

    fun onMiddleButtonClicked(item: CrystalSnippetDataType2?)
}
