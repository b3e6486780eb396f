/*
 * Joins the type-14 snippet listener and the type-5 tag listener into one host callback type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type72

import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14

interface V3ImageTextSnippetType72Interaction : ZImageTextSnippetType14.Type14Listener, ZTagLayout5.TagLayoutType5Interaction
