// Stand-in for the WebView Flutter plugin; [listener] stands for the Dart side.
package io.flutter.plugins.webviewflutter

import android.webkit.*

class WebViewClientProxyApi(val listener: (WebViewClient, WebView, WebResourceRequest) -> Unit) {
    class WebViewClientImpl(val api: WebViewClientProxyApi) : WebViewClient() {
        companion object {
            fun i(impl: WebViewClientImpl, view: WebView, request: WebResourceRequest) = impl.api.listener(impl, view, request)
        }
    }

    class WebViewClientCompatImpl(val api: WebViewClientProxyApi) : WebViewClient() {
        companion object {
            fun o(impl: WebViewClientCompatImpl, view: WebView, request: WebResourceRequest) = impl.api.listener(impl, view, request)
        }
    }
}
