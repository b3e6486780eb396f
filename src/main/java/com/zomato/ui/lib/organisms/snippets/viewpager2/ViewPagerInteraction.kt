package com.zomato.ui.lib.organisms.snippets.viewpager2

/**
 * The listener a view pager snippet reports to. The pager hands it on to the renderers of its
 * pages, so a page's clicks reach the same screen as the pager's own events.
 */
interface ViewPagerInteraction
