package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import androidx.viewpager.widget.PagerAdapter

/**
 * A pager adapter that loops over its real [items]: its count is larger than the number of items,
 * and [EnhancedViewPager] maps a looping position back to a real item with items.size.
 */
abstract class InfinitePagerAdapter(val items: List<Any?>) : PagerAdapter()
