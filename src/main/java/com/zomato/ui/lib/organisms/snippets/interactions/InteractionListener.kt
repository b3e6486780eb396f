package com.zomato.ui.lib.organisms.snippets.interactions

/**
 * The common supertype of the snippet listeners that a host passes to a snippet view; the
 * listeners that extend it (VideoTextSnippetView.VideoTextSnippetListener) declare their own
 * callbacks.
 */
interface InteractionListener
