package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marks snippet data whose card is drawn elevated, so list decorations give it the elevated
 * (offset) spacing.
 */
interface ElevatedSnippetData
