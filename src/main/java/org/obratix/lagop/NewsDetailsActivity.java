/*
 * Shows a news item passed under key_news_dto, but its header comes from the category_name extra,
 * not from the item.
 */
package org.obratix.lagop;

import org.obratix.dto.NewsData;

public class NewsDetailsActivity extends DetailsActivity<NewsData> {

	public NewsDetailsActivity() {
		super(R.string.key_news_dto, R.string.module_rename, R.string.news_id);
	}

	@Override
	protected void show(NewsData item) {
		showDetails((String) extra(R.string.category_name), item.getNewsTitle(), item.getNewsDescription());
	}
}
