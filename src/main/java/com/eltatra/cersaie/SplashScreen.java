package com.eltatra.cersaie;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.widgets.Cersaies;

public class SplashScreen extends Activity implements
		OnProcessCompleteListener {

	private MyDatabase mDatabase;
	private Cersaies cersaie;
	private ProcessHandler objProcessHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		getActionBar().hide();
		mDatabase = new MyDatabase(getApplicationContext(), "CERSAIE.db", null,
				1);
		// The cast requires the manifest's application class to be Cersaies.
		cersaie = ((Cersaies) getApplicationContext());
		cersaie.initPrefences("cersaie");
		cersaie.setTablet(isTablet());
		// The editor that initPrefences opened is committed before the delay starts; the tablet flag
		// itself is kept in memory only.
		cersaie.commitPreferences();
		initProcessHandler();
	}

	private void initProcessHandler() {
		objProcessHandler = new ProcessHandler();
		objProcessHandler.setOnProcessCompleteListener(this);
		objProcessHandler.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left (back) or recreated (rotation) during the delay opens nothing.
		objProcessHandler.cancel(true);
	}

	@Override
	public void onProcessComplete(int result) {
		// Only a positive count opens MainActivity. finish() removes the splash from the back
		// stack; with 0 the splash stays open.
		if (result > 0) {
			Intent launch = new Intent(SplashScreen.this, MainActivity.class);
			SplashScreen.this.startActivity(launch);
			finish();
		}
	}

	public boolean isTablet() {
		// Large or xlarge layouts count as a tablet.
		boolean xlarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		return (xlarge || large);
	}
}
