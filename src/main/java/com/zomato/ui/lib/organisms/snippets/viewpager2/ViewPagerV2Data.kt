package com.zomato.ui.lib.organisms.snippets.viewpager2

/**
 * The view pager snippet data under the name its pagers and listeners use.
 */
typealias ViewPagerV2Data = ZViewPagerV2Data
