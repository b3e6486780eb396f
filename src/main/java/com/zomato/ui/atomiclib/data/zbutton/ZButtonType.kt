package com.zomato.ui.atomiclib.data.zbutton

/**
 * Kinds of button whose click needs more than the click action; OPEN_O2_MENU opens the O2 menu.
 */
enum class ZButtonType {
    OPEN_O2_MENU
}
