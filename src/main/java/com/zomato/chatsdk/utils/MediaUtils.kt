package com.zomato.chatsdk.utils

/**
 * The chat's media helpers under their shorter name; they live in MediaUtils2.
 */
typealias MediaUtils = MediaUtils2
