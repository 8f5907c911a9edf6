/*
 * Shows a ballot passed under ballot_data; without one, it shows the module_rename and ballot_id
 * extras that a notification hands over.
 */
package org.obratix.lagop;

import org.obratix.dto.BallotsDTO;

public class BallotDetailsActivity extends DetailsActivity<BallotsDTO> {

	public BallotDetailsActivity() {
		super(R.string.ballot_data, R.string.module_rename, R.string.ballot_id);
	}

	@Override
	protected void show(BallotsDTO item) {
		showDetails(item.getHeaderTitle(), item.getBallotTitle(), item.getBallotDescription());
	}
}
