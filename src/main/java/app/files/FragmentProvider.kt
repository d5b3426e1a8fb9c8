/*
 * Wraps a Fragment as a no-argument function that returns that same fragment as its
 * ViewModelStoreOwner.
 */
package app.files

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class FragmentProvider(val fragment: Fragment) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
