// Stand-in for Firebase Performance, which is not served here: the clock traces are timed with.
package com.google.firebase.perf.util;

public class Clock {
    public Clock() {
    }
}
