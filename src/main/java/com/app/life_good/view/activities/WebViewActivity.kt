/*
 * Opens the "url" string extra in a WebView with JavaScript enabled. If the extra is missing,
 * nothing is loaded and the page stays empty.
 */
package com.app.life_good.view.activities

import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.app.life_good.R
import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity : AppCompatActivity() {

    var url: String? = null
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        url = intent.getStringExtra("url")

        if (url != null) {
            // Logs the requested address at error level.
            Log.e("link", "url---- $url")

           loadUrlWebView(url!!)

        }



    }

    private fun loadUrlWebView(urlApi: String) {
        try {
            // The chrome client is given the URL, but its callbacks only defer to the default
            // behaviour.
            webview.setWebChromeClient(MyWebChromeClient(urlApi))
            val settings = webview.getSettings()
            settings.javaScriptEnabled = true

            webview.setScrollContainer(false)


          webview.loadUrl(urlApi)

        } catch (e: Exception) {
            // A failure during setup is logged as a warning, and the activity stays open.
            Log.w("TAG", "setUpNavigationView", e)
        }

    }


    private class MyWebChromeClient(private val urlAccount: String) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {

        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)

        }
    }


}
