package com.midatia;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixletia.app.R;

import java.util.Timer;

/**
 * Shows the page whose address comes in the start intent's "url" extra. ProgressTask moves the
 * progress bar (a tick each 50 ms) until WebProgressClient finds the page ready; back asks first.
 */
public class DxettzNativeActivity extends Activity {
  WebView webView;
  ProgressBar progressBar;
  ProgressTask progressTask;
  private Timer timer;

  final Handler progressHandler = new ProgressHandler(this);

  void onPageReady() {
    progressTask.startFinishing();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dxettz_native);
    progressBar = (ProgressBar) findViewById(R.id.midatia_progress);
    webView = (WebView) findViewById(R.id.midatia_web);
    webView.setWebChromeClient(new WebProgressClient(this));
    progressTask = new ProgressTask(this);
    timer = new Timer();
    timer.schedule(progressTask, 0, 50);
    webView.loadUrl(getIntent().getStringExtra("url"));
  }

  @Override
  public void onBackPressed() {
    new AlertDialog.Builder(this).setMessage(R.string.midatia_exit_ask)
        .setPositiveButton(R.string.midatia_exit_ok, new ExitClickListener(this))
        .setNegativeButton(R.string.midatia_exit_cancel, null).show();
  }

  @Override
  protected void onDestroy() {
    timer.cancel();
    super.onDestroy();
  }
}
