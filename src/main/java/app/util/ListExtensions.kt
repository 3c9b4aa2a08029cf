package app.util

/**
 * A copy of this list as an ArrayList, as Bundle.putStringArrayList and the detail arguments need.
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
