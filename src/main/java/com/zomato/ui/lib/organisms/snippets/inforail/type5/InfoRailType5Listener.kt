/*
 * Callbacks for an info rail card's button click and load-animation start and finish, extending
 * the image-text type 16 interactions; each passes nullable data.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetType16View

interface InfoRailType5Listener : ImageTextSnippetType16View.ImageTextSnippetType16Interaction {
    fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)

    fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)

    fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)
}
