package com.zomato.ui.lib.organisms.snippets.viewpager.base

/**
 * A page view of a [ViewPagerSnippetBaseAdapter]: it binds one BaseViewPagerItemData.
 */
typealias ViewPagerSnippetViewHolder = BaseViewPagerItemView<BaseViewPagerItemData>
