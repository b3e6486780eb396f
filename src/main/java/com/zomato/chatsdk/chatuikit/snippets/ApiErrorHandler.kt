package com.zomato.chatsdk.chatuikit.snippets

/**
 * The audio player's duration observer (MaxProgressObserver: the seek bar takes the duration as its
 * range), under the name the player registers it by.
 */
internal typealias ApiErrorHandler<T> = MaxProgressObserver<T>
