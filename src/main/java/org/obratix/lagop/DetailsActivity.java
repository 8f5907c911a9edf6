/*
 * Subclasses pass three string-resource keys to the constructor. onCreate reads the item extra and
 * either hands it to show, which calls showDetails with the item's texts, or falls back to showing
 * the title and id extras directly.
 */
package org.obratix.lagop;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Base of the detail and result screens: a title, and an item's title (or id) and description in
 * one plain layout.
 */
public abstract class DetailsActivity<T extends Serializable> extends Activity {

	private final int itemKey, titleKey, idKey;

	/**
	 * itemKey names the extra of the item handed to the screen (0: none). Without an item the
	 * screen shows the extras under titleKey and idKey, as a notification or a results link hands
	 * them.
	 */
	protected DetailsActivity(int itemKey, int titleKey, int idKey) {
		this.itemKey = itemKey;
		this.titleKey = titleKey;
		this.idKey = idKey;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		T item = (T) extra(itemKey);
		if (item != null) {
			show(item);
		} else {
			showDetails((String) extra(titleKey), (String) extra(idKey), null);
		}
	}

	protected void show(T item) {
	}

	protected Serializable extra(int key) {
		// Key 0 returns null without calling getString, which would fail for resource id 0.
		return key == 0 ? null : getIntent().getSerializableExtra(getString(key));
	}

	protected void showDetails(String header, String title, String description) {
		setContentView(R.layout.activity_details);
		// A null header keeps the activity's own title. A null description, as on the fallback
		// path, leaves details_text as the layout sets it.
		if (header != null) {
			setTitle(header);
		}
		((TextView) findViewById(R.id.details_title)).setText(title);
		if (description != null) {
			((TextView) findViewById(R.id.details_text)).setText(Html.fromHtml(description));
		}
	}
}
