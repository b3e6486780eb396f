/*
 * Applies the background color from a response config to the fragment's recycler view.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponseConfig
import com.zomato.ui.atomiclib.utils.getColorFromData

class BackgroundColorHandler(private val fragment: HomeListGenericHeaderFragment) :
    (HomeListGenericResponseConfig?) -> Unit {
    override fun invoke(config: HomeListGenericResponseConfig?) {
        // Nothing changes if the config, its bgColor, the fragment's context or the resolved color
        // is null, so the previous background stays.
        config?.run {
            bgColor?.let {
                fragment.run {
                    context?.let { context ->
                        getColorFromData(context, it)?.let { color ->
                            recyclerView?.setBackgroundColor(color)
                        }
                    }
                }
            }
        }
    }
}
