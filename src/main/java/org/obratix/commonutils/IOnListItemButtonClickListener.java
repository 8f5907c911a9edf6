/*
 * Callback for a button inside a list item, passed the clicked view.
 */
package org.obratix.commonutils;

import android.view.View;

public interface IOnListItemButtonClickListener {

	public void onItemButtonClick(View view);
	
}
