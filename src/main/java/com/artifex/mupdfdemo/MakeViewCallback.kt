/*
 * A singleton no-argument callback that has no effect when invoked.
 */
package com.artifex.mupdfdemo

object MakeViewCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
