/*
 * Drives ScannerActivity under Robolectric by answering the scan request it starts on creation
 * with a faked result. In decode mode the scanned text must come back as the "scanDecode" result;
 * otherwise a scanned link is opened with the start intent's options copied through.
 */
package com.elvovia.sdk.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
	private Activity scan(Intent start, String text) {
		Activity activity = Robolectric.buildActivity(ScannerActivity.class, start).create().get();
		// Replies to the first activity started during create, as if the scanner returned
		// RESULT_OK with the text under "SCAN_RESULT".
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void scanDecodeReturnsText() {
		Activity activity = scan(new Intent().putExtra("ModeScanDecode", true), "42");
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("42", shadowOf(activity).getResultIntent().getStringExtra("scanDecode"));
	}

	@Test
	public void scannedLinkOpensWithOptions() {
		Intent view = shadowOf(scan(new Intent().putExtra("options", "{}"), "https://a")).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://a", view.getDataString());
		assertEquals("{}", view.getStringExtra("options"));
		// With options "x" and text "a", no further activity may be started.
		assertNull(shadowOf(scan(new Intent().putExtra("options", "x"), "a")).getNextStartedActivity());
	}
}
