/*
 * Tracks queued, first, selected and current period ids against a timeline, and resolves which
 * queued id matches the player's current entry.
 */
package tracking

import media.PeriodInfo
import playback.PlayerImpl
import tasks.PeriodId

class ConfigContext {
    var items: List<*> = emptyList<Any>()
    var first: PeriodId? = null
    var selected: PeriodId? = null
    var current: PeriodId? = null
    val period = PeriodInfo()
    var timelines = mapOf<PeriodId, List<Any>>()

    fun update(timeline: List<Any>) {
        val tracked = items.map { it as PeriodId } + listOfNotNull(first, selected, current)
        // Duplicates collapse into one key: items [a, b], current b and timeline ["b"] give keys
        // {b}.
        timelines = tracked.filter { it.uid in timeline }.associateWith { timeline }
    }

    companion object {
        fun resolve(player: PlayerImpl, items: List<*>, first: PeriodId?, period: PeriodInfo?): PeriodId? {
            val uid = player.state().getOrNull(player.currentIndex)
            period?.uid = uid
            // An empty queue falls back to first alone; an index past the timeline gives a null
            // uid and usually no match.
            val queued = if (items.isEmpty()) listOfNotNull(first) else items.map { it as PeriodId }
            return queued.firstOrNull { it.uid == uid }
        }
    }
}
