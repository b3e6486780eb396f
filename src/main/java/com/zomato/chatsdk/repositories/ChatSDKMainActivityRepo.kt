package com.zomato.chatsdk.repositories

/**
 * The chat window's repository under the name its request coroutines and handlers use.
 */
typealias ChatSDKMainActivityRepo = ChatRepository
