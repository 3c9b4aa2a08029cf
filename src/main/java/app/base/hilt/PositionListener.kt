/*
 * Callback contract that receives one integer list position from its caller.
 */
package app.base.hilt

interface PositionListener {
    fun onPosition(position: Int);
}
