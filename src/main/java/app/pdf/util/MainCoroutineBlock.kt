package app.pdf.util

/**
 * Runs the block in the caller's context without switching to the main dispatcher.
 */
private suspend fun MainCoroutineBlock(block: suspend () -> Unit) {
    block()
}
