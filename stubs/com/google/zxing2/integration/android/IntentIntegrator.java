// Stand-in for the zxing2 scanner, a camera device.
package com.google.zxing2.integration.android;

import android.app.Activity;
import android.content.Intent;

public class IntentIntegrator {
	private Activity activity;
	private Intent intent = new Intent("com.google.zxing.client.android.SCAN");
	private int requestCode;

	public IntentIntegrator(Activity activity) {
		this.activity = activity;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public void setOrientationLocked(boolean locked) {
		intent.putExtra("SCAN_ORIENTATION_LOCKED", locked);
	}

	public void setPrompt(String prompt) {
		intent.putExtra("PROMPT_MESSAGE", prompt);
	}

	public void initiateScan() {
		activity.startActivityForResult(intent, requestCode);
	}
}
