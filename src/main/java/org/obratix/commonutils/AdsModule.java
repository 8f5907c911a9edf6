package org.obratix.commonutils;

import android.content.Context;
import android.view.View;

import org.obratix.dto.AdsDTO;
import org.obratix.layouts.AdBlock;

public class AdsModule {

	public static AdsModule adsModule = null;

	private AdsModule() {

	}

	/**
	 * Creates the single instance lazily on the first call. This is not synchronized.
	 */
	public static AdsModule getInstance() {
		if (adsModule == null) {
			adsModule = new AdsModule();
		}
		return adsModule;
	}

	/*
	 * Shows the first banner image of adsDTO in adBlock and reports the ad as
	 * viewed; hides adBlock when there is no ad or no banner image.
	 */

	public void setAdsToDisplay(Context context, AdsDTO adsDTO,
			AdBlock adBlock) {

		if (adsDTO != null) {

			// getBannerImages must not return null. Only the first image is shown, and the ad is
			// reported as viewed only when that image exists.
			if (adsDTO.getBannerImages().size() > 0) {

				adBlock.setVisibility(View.VISIBLE);

				BannerLoader.getInstance().setBannerImage(context, adBlock.imageView,adBlock.progressBar, adsDTO.getBannerImages().get(0));

				PostAdsStatus.getInstance().sendAdsStatus(context, adsDTO.getAdId(),
						AdPostType.POST_TYPE_VIEWED);

			} else {
				adBlock.setVisibility(View.GONE);
			}
		} else {
			adBlock.setVisibility(View.GONE);
		}
	}
}
