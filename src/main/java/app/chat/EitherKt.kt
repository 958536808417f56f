/*
 * Extension helpers that act only on the Right side and pass a Left through as a new Left.
 * Positional fold calls resolve to the member fold, so the reordered one needs named arguments.
 */
package app.chat

fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> = when (this) {
    is Either.Left -> Either.Left(a)
    is Either.Right -> fn(b)
}

fun <T, L, R> Either<L, R>.map(rightOp: (R) -> T): Either<L, T> = when (this) {
    is Either.Left -> Either.Left(a)
    is Either.Right -> Either.Right(rightOp(b))
}

/**
 * The same fold with the Right callback first.
 */
@JvmName("foldResult")
fun <L, R> Either<L, R>.fold(onResult: (R) -> Unit, onError: (L) -> Unit) = fold(onError, onResult)

/**
 * Infix alias of map.
 */
infix fun <T, L, R> Either<L, R>.andThen(rightOp: (R) -> T): Either<L, T> = map(rightOp)
