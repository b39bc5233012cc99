/*
 * Starts a barcode scan as soon as it is created, choosing between two modes with the
 * ModeScanDecode extra. In scan mode, a result beginning with "http" is passed to
 * OrderPlace.openUrl along with the options JSON taken from the launching intent. In decode mode,
 * the raw text goes back to the caller under "scanDecode".
 */
package com.elvovia.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elvovia.sdk.OrderPlace;
import com.google.zxing.integration.android.IntentIntegrator;

import org.json.JSONException;
import org.json.JSONObject;

public class ScannerActivity extends Activity {
	private static String TAG="SdkScannerActivity";
    /**
     * Stays null when the "options" extra is missing or is not valid JSON, so openUrl can receive
     * null.
     */
    private JSONObject options;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        Intent intent=this.getIntent();
		String option=intent.getStringExtra("options");
		if(option!=null){
            try {
                options=new JSONObject(option);
            } catch (JSONException e) {
				Log.e(TAG,"INVALID JSON OPTIONS");
            }
        }
		// Defaults to false, so a caller that omits the extra gets the URL-opening scan.
		if(intent.getBooleanExtra("ModeScanDecode",false)) {
            startScanDecode();
        }else{
            startScan();
        }
	}


    private void startScan() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setRequestCode(1733);
        intentIntegrator.setOrientationLocked(true);
        intentIntegrator.setPrompt("");
        intentIntegrator.initiateScan();
    }

    private void startScanDecode() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setRequestCode(10003);
        intentIntegrator.setOrientationLocked(true);
        intentIntegrator.setPrompt("");
        intentIntegrator.initiateScan();
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		try {
			if (intent != null) {
				// The request code set in startScan or startScanDecode is the only way the two
				// modes are told apart here.
				if(requestCode==1733) {
                    String barCode = intent.getStringExtra("SCAN_RESULT");
					Log.d(TAG,"scan result:"+barCode);
                    // Any other text, or none, skips openUrl and falls through to the final
                    // finish.
                    if (barCode != null && barCode.startsWith("http")) {
                        finish();
                        OrderPlace.openUrl(this,barCode,options);
                        return;
                    }
                }else if(requestCode==10003){
                    String res = intent.getStringExtra("SCAN_RESULT");
					Log.d(TAG,"scan decode result:"+res);
                    Intent rIntent=new Intent();
                    rIntent.putExtra("scanDecode",res);
                    // A non-null intent gives RESULT_OK even when res is null.
                    setResult(RESULT_OK,rIntent);
                    finish();
                }
			}
		}catch (Exception ex) {
			System.err.println(ex);
		}
		// Reached on every path except the openUrl return, including after an exception.
		finish();
	}
}
