package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity

/**
 * A screen hosting the photo pickers; [activity] is the one finished once a pick is done (e.g. an
 * album chosen in the album list).
 */
interface PhotosHostActivity {
    val activity: Activity
}
