/*
 * Shows a web page under a title, both taken from the fragment arguments under EXTRA_URL and
 * EXTRA_TITLE. Callers must supply both keys.
 */
package com.dorrator.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentWebViewCommonBinding

class CommonWebViewFragment : BaseFragment() {
    lateinit var binding: FragmentWebViewCommonBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewCommonBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `arguments!!` throws if the fragment was created without an arguments bundle.
        setUpContainerView(arguments!!.getString(EXTRA_TITLE), showBack = true)

        val url = arguments!!.getString(EXTRA_URL)

        binding.lifecycleOwner = viewLifecycleOwner
        // Setting a plain WebViewClient makes the page and the links tapped in it load inside this
        // WebView rather than being handed to another app.
        binding.webView1.webViewClient = WebViewClient()
        // Enable JavaScript (if required)
        binding.webView1.settings.javaScriptEnabled = true
        // Queries the back history; the result is not used
        binding.webView1.canGoBack()
        // Load the URL in the WebView
        binding.webView1.loadUrl(url!!)
    }

    /**
     * These are the argument keys that callers put in the bundle and that onViewCreated reads
     * back.
     */
    companion object {
        const val TAG = "web_view"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_URL = "EXTRA_URL"
    }
}
