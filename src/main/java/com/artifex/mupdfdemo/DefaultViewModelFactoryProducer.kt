/*
 * Returns the activity's default ViewModel factory each time it is invoked, as a no-argument
 * function.
 */
package com.artifex.mupdfdemo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
