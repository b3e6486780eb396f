package com.zomato.ui.lib.organisms.snippets.footer

/**
 * Click callback of FooterSnippetType2View; data is the footer's bound data, null before the first bind.
 */
interface FooterSnippetType2Interaction {
    fun onSnippetClick(data: FooterSnippetType2Data?)
}
