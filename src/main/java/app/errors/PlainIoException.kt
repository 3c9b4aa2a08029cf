package app.errors

import java.io.IOException

/**
 * [IOException] that carries an optional message.
 */
class PlainIoException : IOException {

    /**
     * The no-argument form leaves the message null.
     */
    constructor() : super()
    constructor(message: String) : super(message)
}
