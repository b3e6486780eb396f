package com.zomato.android.zcommons.utils

/**
 * Text view helpers of the legacy views. The press feedback NitroTextView attaches (it dims the
 * text while pressed) is the app's TouchDispatcher kind 4; the views reach this class only through
 * its companion.
 */
class TextViewUtils {
    companion object
}
