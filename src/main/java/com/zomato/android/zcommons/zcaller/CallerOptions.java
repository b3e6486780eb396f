package com.zomato.android.zcommons.zcaller;

/**
 * Options a call can be started with (the CallerContext constructor that takes them keeps only the
 * activity); none are read yet.
 */
public final class CallerOptions {
}
