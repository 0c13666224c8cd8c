/*
 * Exposes its timeline list and the index of its current entry.
 */
package playback

class PlayerImpl(private val timeline: List<Any>, val currentIndex: Int) {
    fun state() = timeline
}
