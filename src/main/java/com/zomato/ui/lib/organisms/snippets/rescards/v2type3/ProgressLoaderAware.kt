/*
 * Lets a caller push a nullable progress-loader flag into an object.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

interface ProgressLoaderAware {
    fun setShowProgressLoader(showProgressLoader: Boolean?)
}
