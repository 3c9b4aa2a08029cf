package app.like3

/**
 * A failed like or unlike, posted by [LikeDelegate.likeResults]: no connection, or any other error.
 */
sealed class LikeUiEvent {
    object ConnectionFailure : LikeUiEvent()
    object GeneralFailure : LikeUiEvent()
}
