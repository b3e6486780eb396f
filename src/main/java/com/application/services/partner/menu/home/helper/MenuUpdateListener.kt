package com.application.services.partner.menu.home.helper

interface MenuUpdateListener {
    /**
     * Only isSecond has no default, so every caller must pass it.
     */
    fun onFlagsChanged(
        isFirst: Boolean = false,
        isSecond: Boolean,
        isThird: Boolean = false,
    )
    fun onRetry()

    /** Told before a photo picker opens (either form); nothing to do by default. */
    fun onPhotoPickerRequested() {}

    /** Opens the screen's photo selection, for one photo or several. */
    fun openPhotoPicker(isMultiSelect: Boolean) = onFlagsChanged(isMultiSelect, true, false)
}
