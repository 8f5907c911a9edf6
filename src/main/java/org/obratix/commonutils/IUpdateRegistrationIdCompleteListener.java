package org.obratix.commonutils;

/**
 * Declares only a success callback, which receives a message.
 */
public interface IUpdateRegistrationIdCompleteListener {
	// API method call complete.
	void onSuccess(String message);
}
