package com.zomato.ui.lib.organisms.snippets.checkbox.type1

/**
 * The CheckBoxSnippetType1 view under the name the shared click listeners cast to.
 */
typealias CheckBoxSnippetType1View = CheckBoxSnippetType1
