/*
 * Lets a video item report whether it is enabled, through isEnabled.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

interface VideoEnabledCheck {
    fun isEnabled(): Boolean
}
