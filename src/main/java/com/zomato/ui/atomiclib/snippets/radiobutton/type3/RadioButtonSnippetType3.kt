package com.zomato.ui.atomiclib.snippets.radiobutton.type3

/**
 * The radio button type 3 snippet view under the name the chat click listener casts to.
 */
typealias RadioButtonSnippetType3 = RadioButtonSnippetType3View
