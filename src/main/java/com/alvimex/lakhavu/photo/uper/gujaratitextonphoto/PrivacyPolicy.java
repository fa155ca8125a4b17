/*
 * Full-screen screen that shows a bundled HTML asset in a JavaScript-enabled WebView, making a
 * progress bar visible before the load starts. Both the on-screen back image and the back key lead
 * to the main launcher activity.
 */
package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto;

import web.PolicyWebViewClient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import compat.DialogDismissListener;

public class PrivacyPolicy extends Activity {
    public ImageView backButton;
    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ly_activity_privacy_policy);
        backButton = findViewById(R.id.imgBackApps);
        progressBar = findViewById(R.id.prgLoading);
        webView = findViewById(R.id.webView1);
        backButton.setOnClickListener(new DialogDismissListener(5, this));
        // Any exception while configuring or loading the WebView is swallowed, and the activity
        // stays open without a page.
        try {
            webView.setClickable(true);
            webView.setFocusableInTouchMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            loadPrivacyPage();
        } catch (Exception e) {

        }
    }

    public final void loadPrivacyPage() {

        // The progress bar is made visible only if not already shown. The PolicyWebViewClient is
        // set before loadUrl, so it is in place for this load.
        if (!progressBar.isShown())
            progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new PolicyWebViewClient(2, this));
        webView.loadUrl("file:///android_asset/videomixer.html");
    }

    @Override
    public final void onResume() {
        // The WebView is resumed after the activity and paused before it, mirroring the activity
        // lifecycle order.
        super.onResume();
        webView.onResume();
    }

    @Override
    public final void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Only the home item is consumed here; every other id falls through to the default
        // handling.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }


    @Override
    public final void onBackPressed() {
        // Starts the main launcher activity and finishes this one instead of the default back
        // behaviour, so back leads to the menu whatever screen opened this one.
        startActivity(new Intent(PrivacyPolicy.this, ActivityMain_Launcher.class));
        finish();
    }

}
