package com.zomato.ui.lib.organisms.snippets.imagetext.type37

/**
 * The type 37 item data (an item that carries its own id) under the name the carousel gallery
 * looks its pages up by.
 */
typealias IdentifiableSnippet = ImageTextSnippetDataType37
