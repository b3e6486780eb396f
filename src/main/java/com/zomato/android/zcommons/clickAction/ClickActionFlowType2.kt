package com.zomato.android.zcommons.clickAction

/** Older name of [ClickActionFlowType], still imported by callers outside the commons kit. */
typealias ClickActionFlowType2 = ClickActionFlowType
