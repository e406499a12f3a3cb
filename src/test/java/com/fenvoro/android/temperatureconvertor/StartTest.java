/*
 * Opens the app the way the launcher would and checks its starting screen. launch asks the package
 * manager for the package's launch intent, loads the activity class that intent names and drives
 * it through its lifecycle with Robolectric, so both this class and JobsTest start from the
 * manifest's launcher entry.
 */
package com.fenvoro.android.temperatureconvertor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The eight scale fields in a fixed order; JobsTest reuses this list to check that clear
	 * empties each one.
	 */
	static final int[] FIELDS = { R.id.etCelsius, R.id.etFahrenheit, R.id.etKelvin, R.id.etRankine,
			R.id.etDelisle, R.id.etNewton, R.id.etRéaumur, R.id.etRømer };

	/** Starts the app as the launcher does: the package's launch intent, then the activity it names. */
	static TemperatureConvertorActivity launch() throws ClassNotFoundException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.fenvoro.android.temperatureconvertor");
		assertNotNull(intent);
		// asSubclass throws if the named class is not an Activity, and the cast below fails if the
		// launcher names a different activity.
		Class<? extends Activity> named = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through create, start and resume, so its views exist before
		// tests look them up.
		Activity activity = Robolectric.buildActivity(named, intent).setup().get();
		return (TemperatureConvertorActivity) activity;
	}

	@Test
	public void launcherOpensTheConvertorWithEightEmptyFields() throws Exception {
		TemperatureConvertorActivity activity = launch();
		for (int id : FIELDS) {
			EditText field = activity.findViewById(id);
			assertNotNull(field);
			assertEquals("", field.getText().toString());
		}
		// Celsius starts as the focus target, which is why JobsTest can type into it without
		// touching a field first.
		assertSame(activity.etCelsius, activity.etFocus);
		assertTrue(activity.etCelsius.isFocused());
	}
}
