package com.zomato.ui.lib.organisms.snippets.textfield.type3

/**
 * The listener a type 3 text field snippet is built with.
 */
interface TextFieldSnippetType3Interaction
