package com.zomato.chatsdk.repositories

/**
 * The feedback screen's repository (API service, CSAT form and submit results, feedback state)
 * under the name its coroutines use.
 */
typealias FeedbackActivityRepo = ChatDataRepo
