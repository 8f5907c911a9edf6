/*
 * Robolectric tests for CallAPI. Each builds a DonationsDTO and runs CallAPI against the StandIn
 * server, a throwaway local HttpServer that records the posted form, or a port with nothing
 * listening. It then waits until the DonationListener fields change. The assertions pin down which
 * form fields each call type sends and which callback fires.
 */
package org.obratix.aristotle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obratix.StandIn;
import org.obratix.commonutils.DonationListener;
import org.obratix.commonutils.PreferenceConnector;
import org.obratix.dto.DonationsDTO;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallAPITest {

	private Activity activity;
	private String answer;
	private boolean failed;
	/**
	 * The listener only records what arrives; the tests read answer and failed after
	 * StandIn.waitFor has run the main looper.
	 */
	private final DonationListener listener = new DonationListener() {
		@Override
		public void OnJsonResponseSuccess(String response) {
			answer = response;
		}

		@Override
		public void OnJsonResponseError() {
			failed = true;
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static DonationsDTO donation(String recurrence) {
		DonationsDTO donation = new DonationsDTO();
		// Values are listed in setter order. Index 15 is the recurrence passed in, which decides
		// whether the recurrence-expiry fields are sent.
		String[] values = { "K1", "S1", "Ann", "Lee", "1 Main St", "Springfield", "12345", "IL", "Teacher", "School",
				"ann@example.org", "25.00", "04", "2030", "4111111111111111", recurrence, "12", "2031" };
		donation.setKeyCode(values[0]);
		donation.setSiteCode(values[1]);
		donation.setFirstName(values[2]);
		donation.setLastName(values[3]);
		donation.setAddress(values[4]);
		donation.setCity(values[5]);
		donation.setPostalCode(values[6]);
		donation.setState(values[7]);
		donation.setOccupation(values[8]);
		donation.setEmployer(values[9]);
		donation.setEmailId(values[10]);
		donation.setAmount(values[11]);
		donation.setCardMonth(values[12]);
		donation.setCardYear(values[13]);
		donation.setCardNumber(values[14]);
		donation.setRecurrFrequencyCode(values[15]);
		donation.setRecurrExpirationMonth(values[16]);
		donation.setRecurrExpirationYear(values[17]);
		donation.setFromDate("2026-01-01");
		donation.setToDate("2026-12-31");
		return donation;
	}

	/** Posts through CallAPI to a local server that keeps the form it gets; returns that form. */
	private String postedForm(String callType, DonationsDTO donation) throws Exception {
		StringBuilder form = new StringBuilder();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// The form is decoded and stored before the reply is sent, so it is complete once
			// answer is set.
			form.append(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("{}".getBytes());
			exchange.close();
		});
		server.start();
		try {
			new CallAPI(activity, callType, donation, listener).execute("http://localhost:" + server.getAddress().getPort() + "/");
			// Blocks until the reply reaches the listener. Callers must reset answer to null
			// first, or this returns at once.
			StandIn.waitFor(() -> answer != null);
		} finally {
			server.stop(0);
		}
		return form.toString();
	}

	@Test
	public void donationGetsTheGatewaysAnswer() throws Exception {
		StandIn.start();
		new CallAPI(activity, "payment", donation("onetime"), listener).execute("http://localhost:8765/payment");
		// No looper has run yet, so the dialog found here was already shown by the time execute
		// returned.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());

		StandIn.waitFor(() -> answer != null);
		// The exact text is the StandIn server's /payment reply, and the dialog must be closed
		// once the answer arrives.
		assertEquals("{\"status\":false,\"message\":\"Payment declined: amount 25.00 was not taken\"}", answer);
		assertFalse(progress.isShowing());
	}

	@Test
	public void paymentFormCarriesDonorCardAndRecurrence() throws Exception {
		// The auth_id preference is what appears as CDV1 in the form.
		PreferenceConnector.writeString(activity, "auth_id", "A9");
		String monthly = postedForm("payment", donation("monthly"));
		for (String field : new String[] { "keycode=K1", "CDV1=A9", "cardname=Ann Lee", "amount=25.00", "country=US",
				"RecurExpirationMonth=12", "RecurExpirationYear=2031", "RecurFrequencyCode=monthly",
				"Notification=1|ann@example.org", "ReturnCode=2" }) {
			assertTrue(field, monthly.contains(field));
		}

		// Reset so the second postedForm waits for its own reply instead of seeing the first one's
		// answer.
		answer = null;
		String once = postedForm("payment", donation("onetime"));
		// A one-time payment leaves out both recurrence-expiry fields but still sends the
		// frequency code.
		assertFalse(once.contains("RecurExpiration"));
		assertTrue(once.contains("RecurFrequencyCode=onetime"));
	}

	@Test
	public void otherCallsPostOnlyTheDateRange() throws Exception {
		// No auth_id is written in this test, so CDV1 is empty. The whole form is compared, so
		// field order matters.
		assertEquals("keycode=K1&CDV1=&fromdate=2026-01-01&todate=2026-12-31", postedForm("history", donation("monthly")));
	}

	@Test
	public void unreachableGatewayGivesTheErrorCallback() throws Exception {
		int port;
		// Binding port 0 and closing the socket at once yields a port with nothing listening, so
		// the connection is refused.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = closed.getLocalPort();
		}
		new CallAPI(activity, "payment", donation("onetime"), listener).execute("http://localhost:" + port + "/");
		StandIn.waitFor(() -> failed);
		assertEquals(null, answer);
	}
}
