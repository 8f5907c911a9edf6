/*
 * Takes no item: it titles the screen with the quiz_title_bundle extra and shows the quiz_id
 * extra.
 */
package org.obratix.lagop;

import java.io.Serializable;

public class SaulsGetQuizResultsActivity extends DetailsActivity<Serializable> {

	public SaulsGetQuizResultsActivity() {
		super(0, R.string.quiz_title_bundle, R.string.quiz_id);
	}
}
