package com.zomato.chatsdk.chatuikit.data

/**
 * The bubbles' name for a message owner; OwnerData2 holds it (its toString already reads "OwnerData").
 */
typealias OwnerData = OwnerData2
