package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/** The "sdk" block of the home response (settings of the SDKs the app starts); no field of it is read by the app. */
class Sdk : Serializable
