// Stand-in for the Firebase core Flutter plugin.
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp

object FlutterFirebaseCorePlugin {
    fun d(plugin: FlutterFirebaseCorePlugin, app: FirebaseApp, task: TaskCompletionSource<Map<String, Any>?>) =
        task.setResult(mapOf("name" to app.name, "options" to mapOf("apiKey" to app.options.apiKey, "appId" to app.options.applicationId)))
}
