/*
 * doInBackground runs the request on a worker thread through the static request method, which
 * AdPostHttpThread also calls directly. onPostExecute then passes the text to the JsonListener on
 * the main thread. Only the first URL argument is used. Any IOException becomes an empty string,
 * so the listener always gets a non-null string and must treat "" as a failure.
 */
package org.obratix.threads;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;
import org.obratix.commonutils.JsonListener;

/**
 * Fetches a URL in the background and hands the response body to the listener on the main thread,
 * or an empty string when the fetch fails. A JSON body is posted; without one the URL is read with
 * GET.
 */
public class HttpConnectThread extends AsyncTask<String, Void, String> {

	private JSONObject postData;
	private JsonListener jsonListener;

	public HttpConnectThread(Context context, JSONObject postData, JsonListener jsonListener) {
		this.postData = postData;
		this.jsonListener = jsonListener;
	}

	@Override
	protected String doInBackground(String... url) {
		try {
			return postData == null ? request(url[0], null, null)
					: request(url[0], "application/json", postData.toString());
		} catch (IOException e) {
			Logger.getLogger(HttpConnectThread.class.getName()).log(Level.SEVERE, null, e);
			return "";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		jsonListener.OnJsonResponse(result);
	}

	/**
	 * Reads the URL with GET when body is null, else posts the body with the content type, and
	 * returns the response body.
	 */
	public static String request(String url, String contentType, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (body != null) {
				connection.setRequestMethod("POST");
				// setDoOutput must be on before getOutputStream is called. The body is written
				// before getInputStream, which sends the request and waits for the answer.
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", contentType);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			// HttpURLConnection throws from getInputStream on a 4xx or 5xx status, so error
			// replies reach the caller as an IOException rather than as a body.
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream response = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					response.write(buffer, 0, n);
				}
				// The body is decoded as UTF-8, whatever charset the server declares.
				return response.toString("UTF-8");
			}
		} finally {
			connection.disconnect();
		}
	}
}
