package org.obratix.commonutils;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationID {
	private final static AtomicInteger integer = new AtomicInteger(0);

	/**
	 * This Method will return the unique ID to show any notification with that
	 * ID
	 * 
	 * @return int
	 */
	public static int getID() {
		// IDs start at 1 and rise once per call. Because the counter is static, they start over
		// from 1 when the process restarts.
		return integer.incrementAndGet();
	}
}
