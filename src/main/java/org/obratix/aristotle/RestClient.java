/*
 * Builds a form body from name and value pairs in insertion order and posts it in one blocking
 * call through HttpConnectThread.request. What that call returns is stored for getResponse.
 * Parameters must be added before Execute, and getResponse gives null until an Execute completes.
 */
package org.obratix.aristotle;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.obratix.threads.HttpConnectThread;

/**
 * Collects form parameters and sends them to the URL; the answer's body is then read with
 * getResponse.
 */
public class RestClient {

	public enum RequestMethod {
		POST
	}

	private String url;
	/**
	 * LinkedHashMap keeps insertion order. Adding a name twice replaces its value but keeps its
	 * first position.
	 */
	private Map<String, String> params = new LinkedHashMap<String, String>();
	private String response;

	public RestClient(String url) {
		this.url = url;
	}

	public void AddParam(String name, String value) {
		params.put(name, value);
	}

	/**
	 * Posts the parameters form-encoded.
	 */
	public void Execute(RequestMethod method) throws Exception {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			// Name and value are both URL-encoded, e.g. "a b" and "x&y" become "a+b=x%26y". A null
			// value throws. With no parameters the body is empty.
			form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		// If request throws, response keeps its previous value.
		response = HttpConnectThread.request(url, "application/x-www-form-urlencoded", form.toString());
	}

	public String getResponse() {
		return response;
	}
}
