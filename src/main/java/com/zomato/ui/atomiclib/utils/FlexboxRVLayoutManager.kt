package com.zomato.ui.atomiclib.utils

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Flexbox layout for a RecyclerView: items flow in rows and wrap onto the next row, as the flex
 * direction and wrap set by the caller decide.
 */
open class FlexboxRVLayoutManager(context: Context) : FlexboxLayoutManager(context)
