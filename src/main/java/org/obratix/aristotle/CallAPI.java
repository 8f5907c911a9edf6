/*
 * Sends a donation request as a POST off the UI thread and hands the reply to a DonationListener.
 * Callers must pass the endpoint URL to execute. onPreExecute shows a progress dialog.
 * doInBackground fills a RestClient with parameters chosen by callType: payer and card fields for
 * "payment", and a date range otherwise. onPostExecute dismisses the dialog, then sends non-empty
 * replies to OnJsonResponseSuccess and null or empty ones to OnJsonResponseError.
 */
package org.obratix.aristotle;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.obratix.commonutils.CommonMethods;
import org.obratix.commonutils.DonationListener;
import org.obratix.commonutils.PreferenceConnector;
import org.obratix.dto.DonationsDTO;
import org.obratix.lagop.R;

public class CallAPI extends AsyncTask<String, String, String> {

	
	private Context context;
	
	private String callType;
	
	private DonationListener jsonListener;
	
	private Dialog dialog;
	
	private final String keyCode = "YOUR_KEY_CODE";
	
	private final String siteCode = "YOUR_SITE_CODE";
	
	private final String authID = "YOUR_AUTH_ID";
	
	private RestClient client = null;
	
	private DonationsDTO donationsDTO = null;
	
	public CallAPI(Context context,String callType,DonationsDTO donationsDTO,
			DonationListener jsonListener) {
		
		this.context = context;
		this.callType = callType;
		this.donationsDTO = donationsDTO;
		this.jsonListener = jsonListener;

	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// Kept in a field because onPostExecute dismisses this same dialog once the request
		// finishes.
		dialog=CommonMethods.getProgressDialog(context,context.getString(R.string.loading_text));
	}
	
	@Override
	protected String doInBackground(String... url) {
		
		client = new RestClient (url [0]);
		
		// keycode and CDV1 are sent for every call type; CDV1 is the stored auth_id preference,
		// read with an empty-string default.
		client.AddParam("keycode",donationsDTO.getKeyCode());
		
		client.AddParam("CDV1",PreferenceConnector.readString(context,
				context.getString(R.string.auth_id), ""));
		
		// Exact, case-sensitive match; any other call type gets only the fromdate and todate
		// parameters below.
		if(callType.equals("payment")){
			
			client.AddParam("sitecode", donationsDTO.getSiteCode());
			
			client.AddParam("Fname", donationsDTO.getFirstName());
			
			client.AddParam("LName", donationsDTO.getLastName());
			
			client.AddParam("Address1", donationsDTO.getAddress());
			
			client.AddParam("City", donationsDTO.getCity());
			
			client.AddParam("postalcode", donationsDTO.getPostalCode());
			
			client.AddParam("state", donationsDTO.getState());
			
			client.AddParam("Occupation",donationsDTO.getOccupation());
			
			client.AddParam("Employer",donationsDTO.getEmployer());
			
			client.AddParam("country", "US");

			client.AddParam("email", donationsDTO.getEmailId());
			
			client.AddParam("amount", donationsDTO.getAmount());
			
			// The card holder name is the first and last name joined by one space, so "Ann" and
			// "Lee" give "Ann Lee".
			client.AddParam("cardname",donationsDTO.getFirstName()+" "+donationsDTO.getLastName());
			
			client.AddParam("cardmonth", donationsDTO.getCardMonth());
			
			client.AddParam("cardyear", donationsDTO.getCardYear());
			
			client.AddParam("cardnumber", donationsDTO.getCardNumber());
			
			// Expiration month and year are added only when the frequency code equals the
			// recur_monthly string.
			if(donationsDTO.getRecurrFrequencyCode().equals(context.getString(R.string.recur_monthly))){
				
				client.AddParam("RecurExpirationMonth", donationsDTO.getRecurrExpirationMonth());
				
				client.AddParam("RecurExpirationYear", donationsDTO.getRecurrExpirationYear());

			}else if(donationsDTO.getRecurrFrequencyCode().equals(context.getString(R.string.recur_onetime))){
				
			}
			
			client.AddParam("RecurFrequencyCode", donationsDTO.getRecurrFrequencyCode());
			
			// Sent as the literal 1, a pipe, then the payer's email.
			client.AddParam("Notification", "1"+"|"+donationsDTO.getEmailId());
			
			client.AddParam("ReturnCode", "2");
			
			
		}else{

			client.AddParam("fromdate", donationsDTO.getFromDate());
			
			client.AddParam("todate", donationsDTO.getToDate());
		}
		
		try {
			// Exceptions are logged and swallowed, so the task still returns getResponse and the
			// listener still gets a callback.
			client.Execute(RestClient.RequestMethod.POST);
		} 
		catch (Exception e) {
			Logger.getLogger(CallAPI.class.getName()).log(Level.SEVERE, null, e);
		}

		return client.getResponse();
	}
	
	@Override
	protected void onPostExecute(String result) {
		dialog.dismiss();
		if (result!= null && !result.equals(""))
			jsonListener.OnJsonResponseSuccess(result);
		else
			jsonListener.OnJsonResponseError();
	}
}
