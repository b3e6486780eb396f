package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * The "red" membership block of the home and membership responses. Nothing reads its fields, so
 * it only carries the block through parsing.
 */
class RedData : Serializable
