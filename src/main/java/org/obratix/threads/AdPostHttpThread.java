/*
 * An AsyncTask whose doInBackground posts the JSON object through HttpConnectThread.request with
 * an application/json content type, using only the first URL given.
 */
package org.obratix.threads;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;
import org.obratix.commonutils.CommonMethods;

/**
 * Posts an ad report as JSON to the URL in the background. The answer is only logged.
 */
public class AdPostHttpThread extends AsyncTask<String, Void, String> {

	private JSONObject jsonObject;

	public AdPostHttpThread(Context context, JSONObject jsonObject) {
		this.jsonObject = jsonObject;
	}

	@Override
	protected String doInBackground(String... url) {
		try {
			String response = HttpConnectThread.request(url[0], "application/json", jsonObject.toString());
			CommonMethods.getLog(response);
			return response;
		} catch (IOException e) {
			Logger.getLogger(AdPostHttpThread.class.getName()).log(Level.SEVERE, null, e);
			return null;
		}
	}
}
