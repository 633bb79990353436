/*
 * Removes the observer and then observes again, so repeated calls leave only one registration.
 */
package hu.brarodor.android.loginetwebshop.shared.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.reObserve(owner: LifecycleOwner, observer: Observer<in T>){
    removeObserver(observer)
    observe(owner, observer)
}
