/*
 * Sealed quantity state for an add-to-cart control, with each subclass parcelable through
 * Parcelize. Both subclasses carry the same fields, defaulting to a max of 999 and a min of 0. The
 * base class takes these as plain constructor parameters and stores none of them.
 */
package com.elsavo.app.hpuikit.molecule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Status(
        currentItemCount: Int?,
        isEnabled: Boolean?,
        max: Int = 999,
        min: Int = 0
    ) : Parcelable {
        @Parcelize
        class ENABLED(
            val currentItemCount: Int?,
            val isEnabled: Boolean? = true,
            val max: Int = 999,
            val min: Int = 0
        ) : Status(
            currentItemCount,
            isEnabled,
            max,
            min
        )

        @Parcelize
        class IDEAL(
            val currentItemCount: Int?,
            val isEnabled: Boolean? = true,
            val max: Int = 999,
            val min: Int = 0
        ) : Status(
            currentItemCount,
            isEnabled,
            max,
            min
        )
    }
