package com.zomato.ui.atomiclib.snippets

interface TextProvider {
    /**
     * Gets the text property.
     *
     * @return String: The text
     */
    val text: String?
}
