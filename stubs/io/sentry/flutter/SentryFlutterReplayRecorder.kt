// Stand-in for the Sentry Flutter replay recorder; [channel] stands for the Dart side.
package io.sentry.flutter

import io.sentry.android.replay.z_2

class SentryFlutterReplayRecorder(val channel: (String, Map<String, Int>) -> Unit) {
    companion object {
        fun d(recorder: SentryFlutterReplayRecorder, method: String, config: z_2) =
            recorder.channel(method, mapOf("width" to config.width, "height" to config.height, "frameRate" to config.frameRate))
    }
}
