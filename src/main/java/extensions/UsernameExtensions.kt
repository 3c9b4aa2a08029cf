package extensions

/** The author's name as it leads a comment's text: the name and a separating space. */
fun processedUsername(name: String): String = "$name "
