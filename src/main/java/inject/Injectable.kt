package inject

/**
 * Marks a class whose instances the component graph hands out.
 */
interface Injectable
