package com.oblanor.jxlcam.ui.my;

import android.os.Bundle;

import com.oblanor.jxlcam.base.BaseActivity;
import com.oblanor.jxlcam.databinding.ActivityWebBinding;

/**
 * Shows the page given in the "web_url" extra (the bundled privacy and help pages); the title bar's
 * left button closes it.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebBinding binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setLeftOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("web_url");
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }
}
