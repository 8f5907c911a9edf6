/*
 * Callback that receives a reply as raw JSON text.
 */
package org.obratix.commonutils;

public interface JsonListener {
	public void OnJsonResponse(String json);

}
