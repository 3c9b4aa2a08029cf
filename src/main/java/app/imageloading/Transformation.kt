package app.imageloading

sealed class Transformation {
    data class Blur(val scale: Float = .2f, val radius: Float = 25f) : Transformation()

    /**
     * Mask holds no state, so all instances are equal and share one hash.
     */
    class Mask : Transformation() {
        override fun equals(other: Any?): Boolean {
            return other is Mask;
        }

        override fun hashCode(): Int = 0.hashCode()

        override fun toString(): String = "Mask(mask=0)"
    }
}
