/*
 * Maps a font weight name and a size step onto a single index from 0 to 59. Each of the six
 * weights owns a block of ten, which sets the tens digit. The sizes 50 and 100 through 900 pick
 * the units digit within that block.
 */
package com.zomato.ui.atomiclib.data.text

/**
 * With the defaults, regular and 100, resolveWeight gives 11.
 */
class TextSizeBuilder(

    var weight: String = "regular",

    var size: Int = 100

) {

    /**
     * Outputs the integer index depending on the weight and size
     *
     * @return the index for the weight and size, 11 for an unknown weight
     */
    fun resolveWeight(): Int =
        when (weight) {
            "light" -> when (size) {
                // Size 50 takes slot 0 and each hundred adds one, so light 700 gives 7.
                50 -> 0
                100 -> 1
                200 -> 2
                300 -> 3
                400 -> 4
                500 -> 5
                600 -> 6
                700 -> 7
                800 -> 8
                // After 900, any other size, such as 250, falls back to the block's 500 slot,
                // which is 5 here.
                900 -> 9
                else -> 5
            }
            "regular" -> when (size) {
                50 -> 10
                100 -> 11
                200 -> 12
                300 -> 13
                400 -> 14
                500 -> 15
                600 -> 16
                700 -> 17
                800 -> 18
                900 -> 19
                else -> 15
            }
            "medium" -> when (size) {
                50 -> 20
                100 -> 21
                200 -> 22
                300 -> 23
                400 -> 24
                500 -> 25
                600 -> 26
                700 -> 27
                800 -> 28
                900 -> 29
                else -> 25
            }
            "semibold", "semiBold" -> when (size) {
                // Both "semibold" and "semiBold" reach this block, so semiBold 300 gives 33.
                50 -> 30
                100 -> 31
                200 -> 32
                300 -> 33
                400 -> 34
                500 -> 35
                600 -> 36
                700 -> 37
                800 -> 38
                900 -> 39
                else -> 35
            }
            "bold" -> when (size) {
                50 -> 40
                100 -> 41
                200 -> 42
                300 -> 43
                400 -> 44
                500 -> 45
                600 -> 46
                700 -> 47
                800 -> 48
                900 -> 49
                else -> 45
            }
            "extrabold" -> when (size) {
                50 -> 50
                100 -> 51
                200 -> 52
                300 -> 53
                400 -> 54
                500 -> 55
                600 -> 56
                700 -> 57
                800 -> 58
                // Weight names must match exactly, so "Bold" or "ExtraBold" falls past this block
                // to the unknown-weight result.
                900 -> 59
                else -> 55
            }
            else -> 11
        }

}
