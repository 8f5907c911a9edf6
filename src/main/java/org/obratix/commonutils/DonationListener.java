/*
 * Receives either the raw reply text of a request or a bare error signal.
 */
package org.obratix.commonutils;

public interface DonationListener {

	public void OnJsonResponseSuccess(String response);
	
	public void OnJsonResponseError();
	
}
