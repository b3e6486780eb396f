package com.library.zomato.jumbo2.tables

/**
 * App details attached to a notification event.
 */
class AppMetaData
