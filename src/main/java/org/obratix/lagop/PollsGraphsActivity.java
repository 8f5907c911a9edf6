/*
 * Takes no item: the title is the results_header extra, and the text is the key_poll_id extra.
 */
package org.obratix.lagop;

import java.io.Serializable;

public class PollsGraphsActivity extends DetailsActivity<Serializable> {

	public PollsGraphsActivity() {
		super(0, R.string.results_header, R.string.key_poll_id);
	}
}
