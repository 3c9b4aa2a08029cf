/*
 * Lists three reaction kinds; each constant's ordinal follows this order.
 */
package like

enum class ReactionType {
    Candy,
    Veggie,
    Valentine
}
