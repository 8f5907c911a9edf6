/*
 * Shows a convention passed under convention_data with its header, title and HTML description;
 * otherwise it shows the module_rename and conventions_id extras.
 */
package org.obratix.lagop;

import org.obratix.dto.ConventionDTO;

public class ConventionDetailsActivity extends DetailsActivity<ConventionDTO> {

	public ConventionDetailsActivity() {
		super(R.string.convention_data, R.string.module_rename, R.string.conventions_id);
	}

	@Override
	protected void show(ConventionDTO item) {
		showDetails(item.getHeaderTitle(), item.getConventionTitle(), item.getConventionDescription());
	}
}
