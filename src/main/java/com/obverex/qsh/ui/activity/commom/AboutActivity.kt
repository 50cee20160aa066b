/*
 * Shows a fixed version string and loads the hosted about page into the embedded WebView once the
 * screen's data step runs.
 */
package com.obverex.qsh.ui.activity.commom

import com.obverex.qsh.databinding.ActivityAboutBinding
import com.obverex.qsh.ui.base.BaseActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun initData() {
        vb.tvVersion.text = "1.0.8"
        vb.webView.run {
            // WebView加载web资源
            loadUrl("http://w.app-site.example/my.html");
        }
    }
}
