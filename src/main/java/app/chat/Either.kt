/*
 * Holds either a Left or a Right value, and getRight and fold branch on which subclass this is.
 */
package app.chat

import java.util.NoSuchElementException

sealed class Either<out L, out R> {

    /**
     * Throws NoSuchElementException for a Left.
     */
    fun getRight() = when (this) {
        is Left -> throw NoSuchElementException()
        is Right -> b
    }

    data class Left<out L>(val a: L) : Either<L, Nothing>() {
        val value get() = a
    }
    data class Right<out R>(val b: R) : Either<Nothing, R>() {
        val value get() = b
    }

    /**
     * Runs exactly one of the two callbacks.
     */
    fun fold(ifLeft: (L) -> Unit, ifRight: (R) -> Unit) {
        when (this) {
            is Left -> ifLeft(a)
            is Right -> ifRight(getRight())
        }
    }
}
