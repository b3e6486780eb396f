package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * The indicator position of the carousel gallery under the name its view reads it by.
 */
typealias DotsIndicatorPosition = CarouselAlignment
