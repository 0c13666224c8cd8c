/*
 * Builder state pairs an optional player with a tracker, fresh by default.
 */
package playback

import tracking.ConfigContext

class ConfigBuilder(val state: State) {
    class State(val player: PlayerImpl?, val tracker: ConfigContext = ConfigContext())
}
