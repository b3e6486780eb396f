package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when an image of the collection's right container is tapped, with that image's click
 * action.
 */
interface ImageCollectionSnippetType1Interaction {
    fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?)
}
