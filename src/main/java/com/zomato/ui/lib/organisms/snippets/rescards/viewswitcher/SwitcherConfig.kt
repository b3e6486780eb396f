/*
 * Serializable switcher settings. A null pausing-tag set makes ResBottomSwitcherCard use its
 * default tag.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import java.io.Serializable

interface SwitcherConfig : Serializable {
    fun getPausingTags(): MutableSet<String>?
}
