/*
 * Shows a general item passed under general_data; otherwise it shows the module_rename title and
 * general_id extras.
 */
package org.obratix.lagop;

import org.obratix.dto.GeneralDTO;

public class GeneralDetailsActivity extends DetailsActivity<GeneralDTO> {

	public GeneralDetailsActivity() {
		super(R.string.general_data, R.string.module_rename, R.string.general_id);
	}

	@Override
	protected void show(GeneralDTO item) {
		showDetails(item.getHeaderTitle(), item.getTitle(), item.getDescription());
	}
}
