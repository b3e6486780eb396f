/*
 * A marker interface that adds nothing to the LiveData Observer.
 */
package com.zomato.lifecycle;

import androidx.lifecycle.Observer;

public interface ChangeObserver<T> extends Observer<T> {
}
