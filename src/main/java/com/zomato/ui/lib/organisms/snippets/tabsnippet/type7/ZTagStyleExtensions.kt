package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagSnippetData

/** Shows [data] in this tag, on the colour resource [color] where the data gives no background colour. */
fun ZTag.setTagStyle(data: TagSnippetData?, @ColorRes color: Int) = setTagData(data, defaultBgColor = color)
