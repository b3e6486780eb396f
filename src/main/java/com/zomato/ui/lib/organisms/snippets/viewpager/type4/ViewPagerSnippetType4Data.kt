/*
 * Declares the type 4 view-pager snippet's data: the shared base data, parameterised by
 * ViewPagerSnippetType4ItemData, and usable as a SnippetItem.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

class ViewPagerSnippetType4Data : BaseViewPagerSnippetData<ViewPagerSnippetType4ItemData>(), SnippetItem
