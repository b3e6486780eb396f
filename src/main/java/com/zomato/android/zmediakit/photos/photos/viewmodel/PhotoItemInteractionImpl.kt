package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.os.Bundle

/**
 * A photo cell listener that also carries the picker's configuration (the cells read their tick
 * colour from it).
 */
abstract class PhotoItemInteractionImpl(val data: Config) : PhotoItemViewModel.ItemInteraction {

    class Config(val configBundle: Bundle)
}
