package com.zomato.chatsdk.chatuikit.data

/**
 * How a feedback question is answered: free text (TEXT), or by picking one (SINGLE_CHOICE) or
 * several (MULTI_CHOICE) of its option tags.
 */
enum class QuestionType {
    TEXT,
    SINGLE_CHOICE,
    MULTI_CHOICE
}
