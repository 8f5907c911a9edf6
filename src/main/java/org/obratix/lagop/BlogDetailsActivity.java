/*
 * Shows a blog post passed under blogs_data; without one, it shows the module_rename title and
 * blog_id extras instead.
 */
package org.obratix.lagop;

import org.obratix.dto.BlogsDTO;

public class BlogDetailsActivity extends DetailsActivity<BlogsDTO> {

	public BlogDetailsActivity() {
		super(R.string.blogs_data, R.string.module_rename, R.string.blog_id);
	}

	@Override
	protected void show(BlogsDTO item) {
		showDetails(item.getHeaderTitle(), item.getBlogTitle(), item.getBlogDescription());
	}
}
