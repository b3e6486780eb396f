package com.zomato.chatsdk.viewmodels

/**
 * The chat window's view model under the name its start-up continuations use.
 */
typealias ChatSDKMainActivityVM = ChatMainViewModel
