package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7ViewRenderer

/*
 * The generic listing screen's renderers under the names its renderer list uses. They are the
 * renderers of the snippet interactions that GenericListingActionHandler implements and that the
 * list registers under no other name: restaurant (image-text type 10), image-text types 7 and 13,
 * v2 image-text type 56, text snippet types 5 and 13, multiline text type 7, v3 image-text type 34
 * and checkbox type 4. Each takes the handler as its interaction.
 */

typealias ActionSnippetVR = ImageTextType10ViewRenderer

typealias ActionGridSnippetVR = ImageTextType13Renderer

typealias InteractiveSnippetVR = V2ImageTextType56ViewRenderer

typealias ClickableItemVR = TextSnippetType13Renderer

typealias ClickableSnippetVR = V3ImageTextSnippetType34Renderer

typealias ActionItemVR = ImageTextType7Renderer

typealias ListenerItemVR = MultilineTextSnippetType7ViewRenderer

typealias ListenerSnippetVR = TextSnippetType5ViewRenderer

typealias InteractiveItemVR = CheckBoxSnippetType4Renderer
