package org.obratix.lagop;

import java.io.Serializable;

public class SurveysResultsActivity extends DetailsActivity<Serializable> {

	public SurveysResultsActivity() {
		super(0, R.string.results_header, R.string.key_surveys_id);
	}
}
