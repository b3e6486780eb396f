package com.zomato.chatsdk.chatuikit.snippets

/**
 * The audio player's time label observer (TitleObserver: the label shows as the playing time),
 * under the name the player registers it by.
 */
internal typealias V3Type60ClickHandler<T> = TitleObserver<T>
