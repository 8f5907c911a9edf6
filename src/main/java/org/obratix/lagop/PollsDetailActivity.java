/*
 * Shows a poll, which arrives under the poll_ticker_id key; without it, it shows the module_rename
 * and polls_id extras.
 */
package org.obratix.lagop;

import org.obratix.dto.PollsDTO;

public class PollsDetailActivity extends DetailsActivity<PollsDTO> {

	public PollsDetailActivity() {
		super(R.string.poll_ticker_id, R.string.module_rename, R.string.polls_id);
	}

	@Override
	protected void show(PollsDTO item) {
		showDetails(item.getHeaderTitle(), item.getPollTitle(), item.getPollDescription());
	}
}
