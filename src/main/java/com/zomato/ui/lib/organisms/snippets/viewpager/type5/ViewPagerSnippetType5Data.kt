/*
 * Declares the type 5 view-pager snippet's data, parameterised by ViewPagerSnippetType5ItemData.
 * It is open, unlike types 3 and 4, so it can be subclassed.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

open class ViewPagerSnippetType5Data : BaseViewPagerSnippetData<ViewPagerSnippetType5ItemData>(), SnippetItem
