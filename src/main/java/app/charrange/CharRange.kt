package app.charrange

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ConfigEntry {
    override val start: Char = start

    override val endInclusive: Char = endInclusive

    /**
     * Checks if the specified [value] belongs to this range.
     */
    operator fun contains(value: Char): Boolean = start <= value && value <= endInclusive

    /**
     * All empty ranges are equal regardless of bounds, so hashCode gives every empty range -1 to
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.code + endInclusive.code

    override fun toString(): String = "$start..$endInclusive"
    companion object {
        /** An empty range of values of type Char. */
        val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }

}
