package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.DialogFragment

/**
 * Base of the commons kit's dialog fragments.
 */
abstract class BaseCommonKitDialogFragment : DialogFragment()
