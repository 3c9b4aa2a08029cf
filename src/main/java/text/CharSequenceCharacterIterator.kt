/*
 * Walks the prefix [0, end) of a character sequence as a java.text.CharacterIterator. The position
 * end is the past-the-end slot, where current() yields DONE. Every move keeps index within 0..end,
 * and clone copies the position.
 */
package text

import java.text.CharacterIterator

/**
 * A CharacterIterator over the characters of [charSequence] from 0 up to [end].
 */
class CharSequenceCharacterIterator(
    private val charSequence: CharSequence,
    private val end: Int
) : CharacterIterator {
    private var index = 0

    override fun first(): Char {
        index = 0
        return current()
    }

    override fun last(): Char {
        // With an empty range, last() leaves index at 0 and yields DONE instead of reading index
        // -1.
        if (end == 0) {
            index = end
            return CharacterIterator.DONE
        }
        index = end - 1
        return charSequence[index]
    }

    override fun current(): Char = if (index == end) CharacterIterator.DONE else charSequence[index]

    override fun next(): Char {
        index++
        if (index >= end) {
            index = end
            return CharacterIterator.DONE
        }
        return charSequence[index]
    }

    override fun previous(): Char {
        if (index <= 0) return CharacterIterator.DONE
        index--
        return charSequence[index]
    }

    override fun setIndex(position: Int): Char {
        // Position end itself is accepted here, and current() then returns DONE.
        require(position in 0..end) { "invalid position" }
        index = position
        return current()
    }

    override fun getBeginIndex(): Int = 0

    override fun getEndIndex(): Int = end

    override fun getIndex(): Int = index

    override fun clone(): Any = CharSequenceCharacterIterator(charSequence, end).also { it.index = index }
}
