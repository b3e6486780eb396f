package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "image_collection_snippet_type_1". Only its type is read so far: the deserialiser
 * mapping.
 */
class ImageCollectionSnippetType1Data : BaseSnippetData(), SnippetItem
