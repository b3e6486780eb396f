/*
 * Declares the type 3 view-pager snippet's data: the shared base data, parameterised by
 * ViewPagerSnippetType3ItemData, and usable as a SnippetItem.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

class ViewPagerSnippetType3Data : BaseViewPagerSnippetData<ViewPagerSnippetType3ItemData>(), SnippetItem
