package com.zomato.ui.atomiclib.snippets

/**
 * A callback that a snippet's host hands back to the snippet, as a payload of its list item,
 * after handling one of the snippet's actions.
 */
interface AtomicSnippetCallback
