package com.zomato.android.zcommons.legacyViews.editText;

/**
 * Listener a ZTextInputEditText is given for the back key while its keyboard is up.
 */
public interface OnBackActionListener {
}
