package com.zomato.android.zcommons.tabbed.home.base

/**
 * A commons kit screen that shows a custom ZToolBar in its action bar; the screen sets the toolbar
 * up itself (see GenericListingActivity).
 */
open class ZToolBarActivity : BaseAppCompactActivity()
