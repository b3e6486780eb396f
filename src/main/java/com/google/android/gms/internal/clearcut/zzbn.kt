package com.google.android.gms.internal.clearcut

/**
 * Stands in for Clearcut's protobuf writer helper (R8 name zzbn; the Clearcut library is not served):
 * only the tag size, the number of bytes the varint key of a field takes.
 */
object zzbn {
    /** The encoded size of the key of field [fieldNumber] (field number shifted by the 3 wire-type bits). */
    @JvmStatic
    fun zzt(fieldNumber: Int): Int {
        val key = fieldNumber shl 3
        return when {
            key and (-1 shl 7) == 0 -> 1
            key and (-1 shl 14) == 0 -> 2
            key and (-1 shl 21) == 0 -> 3
            key and (-1 shl 28) == 0 -> 4
            else -> 5
        }
    }
}
