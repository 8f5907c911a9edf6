package org.obratix.commonutils;

/*
 * POST_TYPE_VIEWED - for defining number of individuals viewed the ads
 * 
 * POST_TYPE_CLICKED - for defining number of individuals clicked on the ads
 * */

public enum AdPostType
{
	/**
	 * AdsModule sends POST_TYPE_VIEWED when it shows a banner.
	 */
	POST_TYPE_VIEWED, POST_TYPE_CLICKED;
}
