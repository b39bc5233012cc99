/*
 * Opens a URL with a view intent, passing non-null options along as a JSON string extra named
 * "options".
 */
package com.elvovia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public class OrderPlace {
	public static void openUrl(Activity activity, String url, JSONObject options) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (options != null) {
			intent.putExtra("options", options.toString());
		}
		activity.startActivity(intent);
	}
}
