package com.zomato.ui.atomiclib.utils.rv.interfaces

/*
    Provides the ContentConfigData (background gradient and border) for content.
*/
interface ContentConfigProvider {
    /**
     * Returns null when the content has no gradient or border to apply.
     */
    fun getContentConfigData(): ContentConfigData?
}
