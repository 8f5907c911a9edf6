package org.obratix.commonutils;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This Handles the Hiding of the Textviews when there is No data.
 * we are validating according to that data
 */
public class VisibilityManager {

	/**
	 * This is validate the Date data by splitting with white spaces if length
	 * is Greater then zero than it will be displayed otherwise it will be
	 * hidden.
	 */

	public static void validateDateData(TextView dateTxt, String dateValue,
			String dateStr) {

		// Shows only the first space-separated part, e.g. "x y" gives dateStr + " x". Null, empty
		// or "null" hides the view.
		if (dateValue != null && !dateValue.equals("")
				&& !dateValue.equals("null")) {
			String[] strArray = dateValue.trim().split(" ");
			if (strArray.length >= 1) {
				// A whitespace-only value trims to "", so the text is left unchanged and the view
				// stays visible.
				if (!strArray[0].equals(""))
					dateTxt.setText(dateStr + " " + strArray[0]);
			} else {
				dateTxt.setVisibility(View.GONE);
			}

		} else {
			dateTxt.setVisibility(View.GONE);
		}
	}

	/**
	 * Here we are checking the Normal data to visibility.
	 */
	public static void validateNormalData(TextView txt, String value, String pre) {

		if (value != null && !value.equals("") && !value.equals("null")) {
			txt.setText(pre + " " + value);
		} else {
			txt.setVisibility(View.GONE);
		}
	}

	/**
	 * Both present gives "Author/Publication: a, p". Only one present gives that label alone.
	 * Neither present hides the view.
	 */
	public static void validateAuthorPublicationData(TextView txt,
			String author, String publication) {

		String authorTxt = "Author";
		String publicationTxt = "Publication";
		if (author != null && !author.equals("") && !author.equals("null")
				&& publication != null && !publication.equals("")
				&& !publication.equals("null")) {
			txt.setText(authorTxt + "/" + publicationTxt + ": " + author
					+ ", " + publication);

		} else if (author != null && !author.equals("")
				&& !author.equals("null")) {
			txt.setText(authorTxt + ": " + author);
		} else if (publication != null && !publication.equals("")
				&& !publication.equals("null")) {
			txt.setText(publicationTxt + ": " + publication);
		}

		else {
			txt.setVisibility(View.GONE);
		}
	}

	public static void validateSourceLinkData(TextView txt,
			String tempSourceLink) {

		if (tempSourceLink != null && !tempSourceLink.equals("")
				&& !tempSourceLink.equals("null")) {
			try {
				// Decodes percent-escapes and "+" as a space, e.g. "%2F" becomes "/". The link is
				// shown underlined and coloured on the line below the label. On a decoding error
				// the text is left unchanged and the view stays visible.
				String txtValue = URLDecoder.decode(tempSourceLink, "UTF-8");

				txt.setText(Html
						.fromHtml("Original Source Link: "
								+ "<br><u><FONT COLOR=\"#004579\" >"
								+ txtValue + "</Font></u>"));
			} catch (UnsupportedEncodingException e) {

				Logger.getLogger(VisibilityManager.class.getName()).log(
						Level.SEVERE, null, e);
			}

		} else {
			txt.setVisibility(View.GONE);
		}
	}
}
