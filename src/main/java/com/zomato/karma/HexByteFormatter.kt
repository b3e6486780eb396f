package com.zomato.karma

import kotlin.jvm.functions.Function1

object HexByteFormatter : Function1<Number, String> {
    /**
     * Values wrap to a signed byte, then print as two lowercase hex digits: 255 gives "ff", 10
     * gives "0a".
     */
    override fun invoke(p1: Number) = String.format("%02x", p1.toByte())
}
