/*
 * Declares the page item type for the generic view pager, which is open so other page kinds can
 * extend it.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

open class ViewPagerGenericSnippetItemData : BaseViewPagerItemData(), SnippetItem
