package com.application.services.uikit.utils

import android.widget.CompoundButton
import androidx.annotation.ColorRes

/** Tints the check mark of a check box or radio button (setButtonTint), under the name some renderers use. */
fun CompoundButton.setCompoundTint(@ColorRes colorRes: Int) = setButtonTint(colorRes)
