package com.zomato.android.zmediakit.photos.photos.viewmodel

/**
 * The picker's photo-selection callback (it carries the picker's view model).
 */
typealias SelectMediaCallback = ActionCallback
