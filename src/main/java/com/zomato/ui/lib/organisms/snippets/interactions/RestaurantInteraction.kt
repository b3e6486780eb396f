package com.zomato.ui.lib.organisms.snippets.interactions

/**
 * The interaction that restaurant cards are given; cards cast it to the listener they need, such as
 * [RestaurantClickListener], and drop the event when it is not one.
 */
interface RestaurantInteraction
