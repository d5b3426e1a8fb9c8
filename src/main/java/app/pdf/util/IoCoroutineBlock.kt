package app.pdf.util

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the block in the caller's coroutine context; it switches no dispatcher itself.
 */
private suspend fun IoCoroutineBlock(block: suspend () -> Unit) {
    block()
}

/**
 * The coroutine body that Java callers launch as `new IoCoroutineBlock(block, null)`.
 */
class IoCoroutineBlock(private val block: suspend () -> Unit, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = IoCoroutineBlock(block)
}
