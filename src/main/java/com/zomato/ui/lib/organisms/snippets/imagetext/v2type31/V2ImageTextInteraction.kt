package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

/**
 * The listener of the v2 type 31 image text snippet (its vote button reads it).
 */
interface V2ImageTextInteraction
