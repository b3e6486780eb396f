package com.zomato.ui.lib.organisms.snippets.savings.type2

/**
 * The savings type 2 snippet view under the name the shared lottie listener casts to.
 */
typealias SavingsType2View = SavingSnippetType2View
