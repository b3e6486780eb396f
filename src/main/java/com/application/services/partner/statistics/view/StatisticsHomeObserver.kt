/*
 * Reacts to observed values in one of two ways, fixed by the type given at construction. Type 0
 * reads the value as an adapter position and redraws that row. Any other type reads it as an image
 * URL: it ends the refresh and inserts an image row.
 */
package com.application.services.partner.statistics.view

import androidx.lifecycle.Observer
import com.application.services.partner.statistics.rendererdata.ImageRvData
import com.application.services.partner.statistics.viewrenderer.TopDishRvData

class StatisticsHomeObserver(private val fragment : StatisticsHomeFragment,private val type :Int) : Observer<Any?>{
    override fun onChanged(value: Any?) {
        when (type) {
            0-> {
                // A null position is ignored.
                val position = value as Int?
                with(StatisticsHomeFragment.Companion) {
                    position?.let { fragment.mAdapter.notifyItemChanged(it) }
                }
            }
            else ->{
                val url = value as String?
                with(StatisticsHomeFragment.Companion) {
                    if (url!!.isNotBlank()){
                        fragment.binding?.swipeRefresh?.isRefreshing = false
                        fragment.onRefreshComplete()
                        // If no TopDishRvData of type 10 exists, index is -1 and the image goes in
                        // at position 0. Otherwise it goes right after that row.
                        val item = fragment.mAdapter.items.find { it is TopDishRvData && it.type == 10 }
                        val index = fragment.mAdapter.items.indexOf(item)
                        val data = ImageRvData(imgUrl = url,type = 10)
                        fragment.mAdapter.addItem(index + 1,data)
                    }
                }
            }
        }
    }
}
