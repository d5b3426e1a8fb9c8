package app.pdf.util

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the block in the caller's context without switching to the main dispatcher.
 */
private suspend fun MainCoroutineBlock(block: suspend () -> Unit) {
    block()
}

/**
 * The coroutine body that Java callers launch as `new MainCoroutineBlock(block, null)`.
 */
class MainCoroutineBlock(private val block: suspend () -> Unit, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MainCoroutineBlock(block)
}
