package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

/**
 * The screen's listener for the v4 image text type 12 snippet; the snippet reports no events to
 * it yet (its right image's taps go through ImageTextClickListener).
 */
interface V4ImageTextSnippetType12Interaction
