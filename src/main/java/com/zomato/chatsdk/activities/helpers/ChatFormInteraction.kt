package com.zomato.chatsdk.activities.helpers

/**
 * Implemented by the chat window that hosts the chat form sheet.
 */
interface ChatFormInteraction
