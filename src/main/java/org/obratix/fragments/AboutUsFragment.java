/*
 * Shows the organisation's about-us screen. Online, it fetches JSON over HTTP and saves the raw
 * reply in preferences. Offline, it reads the saved reply. loadContent then fills the title, the
 * description and the contact rows, and builds a pager of video and image items with indicator
 * dots. Clicks on contact fields start a call, show a map or send an email. Page changes move the
 * active dot.
 */
package org.obratix.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.adapters.DetailsAdapter;
import org.obratix.commonutils.CommonMethods;
import org.obratix.commonutils.CustomToast;
import org.obratix.commonutils.JsonListener;
import org.obratix.commonutils.PreferenceConnector;
import org.obratix.commonutils.ShareAction;
import org.obratix.dto.MediaDTO;
import org.obratix.lagop.R;
import org.obratix.threads.HttpConnectThread;

/**
 * The Class AboutUsFragment.
 */
public class AboutUsFragment extends BaseFragment implements JsonListener,View.OnClickListener,ViewPager.OnPageChangeListener {

	/** The about us text. */
	private TextView contactInfoTV,titleTv, descTv, phoneTv ,landLineTv ,emailTv ,locationTv;
	/**
	 * Each row is made visible by loadContent only when its value is non-empty and not the text
	 * "null".
	 */
	private TableRow mobileTr,landLineTr , emailTr,locationTr;
	/** The indicator layout. */
	private LinearLayout indicatorLayout;
	
	/**
	 * Hold the raw contact values for onClick. They start empty so the equals checks there work
	 * before any content loads.
	 */
	String address = "", phoneNumber ="",landLineNumber ="",emailID ="";
	/** The no of pages. */
	private int noOfPages = 0;
	
	/** The media list. */
	ArrayList<MediaDTO> mediaList = null;

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflated without attaching, because the fragment manager adds the returned view to the
		// container.
		return inflater.inflate(R.layout.fragment_aboutus, container, false);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		screenNamesAnalytics(getString(R.string.aboutus_ga));
		titleTv = (TextView) activity.findViewById(R.id.about_us_title);
		descTv = (TextView) activity.findViewById(R.id.about_us_text);
		phoneTv = (TextView) activity.findViewById(R.id.contact_number);
		emailTv = (TextView) activity.findViewById(R.id.email_id);
		locationTv = (TextView) activity.findViewById(R.id.location);
		landLineTv = (TextView) activity.findViewById(R.id.landline_number);
		phoneTv.setOnClickListener(this);
		landLineTv.setOnClickListener(this);
		locationTv.setOnClickListener(this);
		emailTv.setOnClickListener(this);
		ShareAction.getInstance().onCreate(activity, savedInstanceState);
		mobileTr = (TableRow) activity.findViewById(R.id.mobile_tr);
		landLineTr = (TableRow) activity.findViewById(R.id.land_line_tr);
		emailTr = (TableRow) activity.findViewById(R.id.email_tr);
		locationTr = (TableRow) activity.findViewById(R.id.location_tr);
		contactInfoTV = (TextView) activity.findViewById(R.id.contact_information);
		if (CommonMethods.isNetworkAvailable(activity)) {
			// The URL is base_url + org_url + "/" + the stored id (empty if none saved) + "?" +
			// column_query + about_us_url.
			String url = getString(R.string.base_url) + getString(R.string.org_url)
					+ "/"
					+ PreferenceConnector.readString(activity,
							getString(R.string.id), "")
							+ "?" + activity.getString(R.string.column_query)
							+ activity.getString(R.string.about_us_url);
			// This fragment is the listener, so the response body arrives in OnJsonResponse.
			httpConnectThread = new HttpConnectThread(getActivity(), null, this);
			httpConnectThread.execute(new String[] { url });
			CommonMethods.getLog(url);
		} else {
			// On first run with no saved reply, the cache read gives "". new JSONObject("") then
			// throws inside loadContent, which shows a second try-again toast.
			CustomToast.customToast(activity, getString(R.string.network_unavailable));
			// Offline: show the last cached response
			loadContent(PreferenceConnector.readString(activity, getString(R.string.about_us_data), ""));
		}
	}

	/* (non-Javadoc)
	 * @see org.obratix.commonutils.JsonListener#OnJsonResponse(java.lang.String)
	 */
	@Override
	public void OnJsonResponse(String object) {
		// The reply is saved before parsing, so even a failed-status or unparseable body is cached
		// and shown again when offline.
		PreferenceConnector.writeString(activity, getString(R.string.about_us_data), object);
		loadContent(object);
	}
	
	/**
	 * Load content.
	 *
	 * @param jsonData the json data
	 */
	private void loadContent(String jsonData){
		// Defaults to false, so a reply with no "status" key goes to the else branch and toasts
		// the message, which is empty if "message" is also missing.
		boolean status = false;
		String message = "";
		try {
			JSONObject object = new JSONObject(jsonData);
			if(object.has("status"))
				status = object.getBoolean("status");
			if(object.has("message"))
				message = object.getString("message");
			if(status){
				if(object.has("departmentname"))
					titleTv.setText(object.getString("departmentname"));
				if (object.has("description")){
					String description = object.getString("description");
					// CRLF pairs become <br /> before Html.fromHtml, because HTML rendering would
					// merge the lines. For example, "a\r\nb" shows as two lines.
					descTv.setText(Html.fromHtml(description.replaceAll("\r\n","<br />")));
				}
				if (object.has("phonenumber")){
					phoneNumber = object.getString("phonenumber");
					// The org.json getString call returns the text "null" for a JSON null, so that
					// text is treated the same as an empty value.
					if(!phoneNumber.equals("") && !phoneNumber.equals("null")){
						phoneTv.setText(Html.fromHtml("<u>"+object.getString("phonenumber")+"</u>"));
						mobileTr.setVisibility(View.VISIBLE);
					}
				}
				if (object.has("landline")){
					landLineNumber = object.getString("landline");
					if(!landLineNumber.equals("") && !landLineNumber.equals("null")){
						landLineTv.setText(Html.fromHtml("<u>"+object.getString("landline")+"</u>"));
						landLineTr.setVisibility(View.VISIBLE);
					}
				}
				if (object.has("emailid")){
					emailID = object.getString("emailid");
					if(!emailID.equals("") && !emailID.equals("null")){
						emailTv.setText(Html.fromHtml("<u>"+object.getString("emailid")+"</u>"));
						emailTr.setVisibility(View.VISIBLE);
					}
				}
				if (object.has("address")){
					address = object.getString("address");
					if(!address.equals("") && !address.equals("null")){
						locationTv.setText(Html.fromHtml("<u>"+object.getString("address")+"</u>"));
						locationTr.setVisibility(View.VISIBLE);
					}
				}
				// The heading shows when any contact row shows.
				if(mobileTr.getVisibility()==View.VISIBLE||landLineTr.getVisibility()==View.VISIBLE
						||emailTr.getVisibility()==View.VISIBLE||locationTr.getVisibility()==View.VISIBLE){
					contactInfoTV.setVisibility(View.VISIBLE);
				}
				// A fresh list is made on every load, so it is never null at the check below, and
				// earlier items are dropped.
				mediaList = new ArrayList<MediaDTO>();
				if (object.has("videos") && !object.getString("videos").equals("")) {
					// "$|" is quoted because $ and | are regex metacharacters. "a$|b" splits into
					// "a" and "b". Each item gets an empty image so it counts as a video, and
					// videos come before images in the pager.
					String []mediaArray = object.getString("videos").split(Pattern.quote("$|"));
					int mediaSize =  mediaArray.length;
					for (int j = 0; j < mediaSize; j++) {
						MediaDTO mediaDTO=new MediaDTO ();
						mediaDTO.setVideo(mediaArray[j].trim());
						mediaDTO.setImage("");
						mediaList.add(mediaDTO);
					}
				}
				
				if (object.has("images") && !object.getString("images").equals("")) {
					// Split on commas: "x,y,z" adds x, y and z.
					String []mediaArray = object.getString("images").split(",");
					int mediaSize =  mediaArray.length;
					for (int j = 0; j < mediaSize; j++) {
						MediaDTO mediaDTO=new MediaDTO ();
						mediaDTO.setImage(mediaArray[j].trim());
						mediaDTO.setVideo("");
						mediaList.add(mediaDTO);
					}
				}
				if(mediaList !=null){
				noOfPages = mediaList.size();
				// Runs even with no media, giving the pager an adapter with zero pages and no
				// dots.
				pagerAdapter();
				}
			} else
			CustomToast.customToast(activity, message);
		} catch (JSONException e) {
			// A parse error logs and toasts, but any views filled before the failing key keep
			// their new values.
			Logger.getLogger(AboutUsFragment.class.getName()).log(Level.SEVERE, null, e);
			CustomToast.customToast(activity,getString(R.string.try_again));
		}
	}
	
	/**
	 * Pager adapter.
	 */
	public void pagerAdapter() {
		ViewPager viewPager = (ViewPager) activity.findViewById(R.id.about_us_pager);
		DetailsAdapter adapter = new DetailsAdapter(mediaList,activity, CommonMethods.returnDisplayOptions());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
				
		// Dots appear only for two or more pages: one inactive dot per page is added, then the
		// first is made active to match page 0.
		if (noOfPages > 1) {
			indicatorLayout = (LinearLayout) activity.findViewById(R.id.indicator_layout);
			indicatorLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < noOfPages; i++) {
				ImageView iv = new ImageView(activity);
				iv.setImageResource(R.drawable.dot_inactive);
				indicatorLayout.addView(iv);
			}
			((ImageView) indicatorLayout.getChildAt(0)).setImageResource(R.drawable.dot_active);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.location:
			if(address != null && !address.equals("")){
				CommonMethods.displayLocation(activity, address);
			}
			break;
			
		case R.id.contact_number:
			// ACTION_CALL dials without showing the dialer and needs the CALL_PHONE permission on
			// Android.
			if(!phoneNumber.equals("") && phoneNumber != null){
				Intent intentPhone = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phoneNumber));
				activity.startActivity(intentPhone);
			}
			break;	
			
		case R.id.landline_number:
			if(!landLineNumber.equals("") && landLineNumber != null){
				Intent intentPhone = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+landLineNumber));
				activity.startActivity(intentPhone);
			}
			break;
			
		case R.id.email_id:
			if(!emailID.equals("") && emailID != null){
				// Opens an email to the loaded address through the ShareAction singleton.
				ShareAction.getInstance().shareViaGmailABoutUS(emailID);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The same guard as in pagerAdapter, so indicatorLayout is set whenever this runs. With 3
		// pages and position 1, the dots become inactive, active, inactive.
		if (noOfPages > 1) {
			for (int j = 0; j < noOfPages; j++) {
				ImageView iv = (ImageView) indicatorLayout.getChildAt(j);
				if (j == position)
					iv.setImageResource(R.drawable.dot_active);
				else
					iv.setImageResource(R.drawable.dot_inactive);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Only calls super, and nothing here stops or cancels the HTTP thread.
	 */
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
