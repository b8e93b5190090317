// Stand-in for the renamed int range, handed on to kotlin-stdlib's progression.
package F8

class f_2(start: Int, endInclusive: Int, step: Int) {
    @JvmField val p = IntProgression.fromClosedRange(start, endInclusive, step)

    override fun toString() = p.toString()

    companion object {
        @JvmField val d = f_2(1, 0, 1)
    }
}
