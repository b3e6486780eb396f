package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * Base of the pages shown by the view pager snippets.
 */
abstract class BaseViewPagerItemData : BaseSnippetData()
