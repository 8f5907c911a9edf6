/*
 * Shows a short toast centred on screen using the custom_toast layout, with the app logo in its
 * image view and the given message in its text view.
 */
package org.obratix.commonutils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.obratix.lagop.R;

public class CustomToast {

	public static void customToast(Context context,String toastMessage){
				
		LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View layout = inflater.inflate(R.layout.custom_toast,null);

		// set the logo and the message
		ImageView logo = (ImageView) layout.findViewById(R.id.toast_logo);
		logo.setImageResource(R.drawable.logo);

		TextView toastText=(TextView)layout.findViewById(R.id.toast_text);
	
		toastText.setText(toastMessage);

		// A toast that shows a custom layout is built with the constructor, because makeText only
		// takes text; setView supplies the inflated layout.
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}
}
