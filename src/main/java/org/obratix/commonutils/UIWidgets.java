package org.obratix.commonutils;

import android.app.Activity;

public class UIWidgets {
	private static UIWidgets uiWidgets;

	private UIWidgets() {

	}

	/**
	 * Here we get the UIWidgets instance.
	 * 
	 * @return uiWidgets
	 */
	public static UIWidgets getInstance() {
		if (uiWidgets == null) {
			uiWidgets = new UIWidgets();
		}
		return uiWidgets;

	}

	/**
	 * Here we get the UI widgets according to it context
	 * 
	 * @return object
	 */
	public Object getWidget(Activity ctx, Object obj, int resourceId) {
		// Returns null when the id is not in the activity's layout. The caller casts the result to
		// the widget type.
		return ctx.findViewById(resourceId);
	}

}
