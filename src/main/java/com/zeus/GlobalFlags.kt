/*
 * Holds one app-wide Boolean flag in a DefaultLiveData constructed with false.
 */
package com.zeus

import com.zeus.utils.DefaultLiveData

object GlobalFlags {
    
    val flag = DefaultLiveData<Boolean>(false)
    
}
