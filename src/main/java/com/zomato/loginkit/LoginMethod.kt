package com.zomato.loginkit

/**
 * A way of logging in, reported to the login callbacks.
 */
interface LoginMethod
