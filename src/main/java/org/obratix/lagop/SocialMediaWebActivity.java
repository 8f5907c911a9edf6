/*
 * Loads the sign-in page in a WebView built in code and watches each navigation it makes, ending
 * the screen at the callback.
 */
package org.obratix.lagop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the Twitter sign-in page at EXTRA_URL. When the page goes on to the callback URL, the
 * screen closes with the OAuth verifier as its result.
 */
public class SocialMediaWebActivity extends Activity {

	public static final String EXTRA_URL = "extra_url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView load every other URL itself.
				if (!url.startsWith(getString(R.string.twitter_callback))) {
					return false;
				}
				Intent data = new Intent();
				// getQueryParameter gives null when the callback has no oauth_verifier, and that
				// null is what the result then carries.
				data.putExtra(getString(R.string.twitter_oauth_verifier), Uri.parse(url).getQueryParameter("oauth_verifier"));
				setResult(RESULT_OK, data);
				finish();
				return true;
			}
		});
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}
