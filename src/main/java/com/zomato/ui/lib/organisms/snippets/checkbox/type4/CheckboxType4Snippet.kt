package com.zomato.ui.lib.organisms.snippets.checkbox.type4

/**
 * The checkbox type 4 snippet view under the name the form bottom sheet imports.
 */
typealias CheckboxType4Snippet = CheckBoxSnippetType4View
