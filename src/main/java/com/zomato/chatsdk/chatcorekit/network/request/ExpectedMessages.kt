package com.zomato.chatsdk.chatcorekit.network.request

/**
 * One expected reply of a bot answer. The server's "expectedMessages" entries are kept as Gson
 * reads them (maps, lists or primitives), as CurrentState and ToastActionContent keep the same key.
 */
typealias ExpectedMessages = Any
