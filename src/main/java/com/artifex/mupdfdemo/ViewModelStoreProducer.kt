/*
 * Returns the activity's ViewModelStore whenever invoked, serving as a no-argument store supplier.
 */
package com.artifex.mupdfdemo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
