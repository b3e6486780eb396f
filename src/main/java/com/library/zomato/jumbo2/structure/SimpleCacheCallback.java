package com.library.zomato.jumbo2.structure;

/**
 * Called once a cache write has finished.
 */
public abstract class SimpleCacheCallback {

    public abstract void onComplete();
}
