/*
 * Callback that receives a location update as tag snippet data.
 */
package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.TagSnippetData

interface LocationUpdateListener {


    fun onLocationUpdate(locationSnippetData: TagSnippetData)

}
