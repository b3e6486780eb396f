package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

/**
 * Which button of the type 2 crystal snippet was tapped.
 */
enum class CrystalSnippetType2ButtonType {
    LEFT_BUTTON,
    MIDDLE_BUTTON
}
