package app.sqlite

/**
 * A query that can be passed to [SupportDatabase.query].
 */
interface SupportQuery {

    /**
     * The SQL query.
     *
     * @return The SQL query.
     */
    fun getSql(): String

    /**
     * Binds the given arguments into the query.
     *
     * @param statement The compiled statement to bind arguments.
     */
    fun bindTo(statement: SupportProgram)

}
