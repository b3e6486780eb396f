package com.zomato.ui.lib.organisms.snippets.viewpager.base

/**
 * The pager adapter of the snippets whose pages are BaseViewPagerItemData.
 */
typealias ViewPagerSnippetBaseAdapter = BaseViewPagerAdapter<BaseViewPagerItemData>
