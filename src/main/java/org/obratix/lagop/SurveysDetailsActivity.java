package org.obratix.lagop;

import org.obratix.dto.SurveysDTO;

public class SurveysDetailsActivity extends DetailsActivity<SurveysDTO> {

	public SurveysDetailsActivity() {
		super(R.string.survey_ticker_id, R.string.module_rename, R.string.surveys_id);
	}

	@Override
	protected void show(SurveysDTO item) {
		showDetails(item.getHeaderTitle(), item.getSurveyTitle(), item.getSurveyDescription());
	}
}
