package app.pdf.util

/**
 * Runs the block in the caller's coroutine context; it switches no dispatcher itself.
 */
private suspend fun IoCoroutineBlock(block: suspend () -> Unit) {
    block()
}
