/*
 * Marker type with no members, accepted by SnippetHeaderType4View constructors.
 */
package com.zomato.ui.lib.organisms.snippets.headers

interface SnippetHeaderType4Interaction
