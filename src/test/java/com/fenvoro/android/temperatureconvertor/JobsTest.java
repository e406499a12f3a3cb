/*
 * Drives the convertor's on-screen keypad with clicks and touches on a freshly launched activity,
 * then reads the eight EditText fields back as text or as numbers. Each test gets a new activity
 * from StartTest.launch in start, so typed state never carries over between tests. Tests that pick
 * a source scale touch that field before typing, and expect the typed keys to land in it.
 */
package com.fenvoro.android.temperatureconvertor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Indexed by digit value, so DIGITS[7] is the 7 key; type relies on this order.
	 */
	static final int[] DIGITS = { R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
			R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9 };

	TemperatureConvertorActivity activity;

	@Before
	public void start() throws Exception {
		activity = StartTest.launch();
	}

	void click(int id) {
		// performClick returns true only when the view has a click listener, so a button with no
		// listener fails here.
		assertTrue(activity.findViewById(id).performClick());
	}

	/** Presses the keys of the text: digits, '.' and '-'. */
	void type(String keys) {
		for (char c : keys.toCharArray()) {
			// Any character other than a digit, '.' or '-' gives an index outside DIGITS and
			// throws.
			click(c == '.' ? R.id.btnDot : c == '-' ? R.id.btnMinus : DIGITS[c - '0']);
		}
	}

	void touch(int id) {
		// Only a down event at (1,1) is sent, with no matching up event; it is recycled afterwards
		// because obtain takes it from a shared pool.
		MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, 1, 1, 0);
		activity.findViewById(id).dispatchTouchEvent(down);
		down.recycle();
	}

	String text(int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	void assertValue(double expected, int id) {
		// Fields are compared as numbers within 0.01, so "373.15" and "373.150" both pass.
		assertEquals(expected, Double.parseDouble(text(id)), 0.01);
	}

	@Test
	public void digitsIntoCelsiusConvertToTheSevenOtherScales() {
		type("100");
		assertEquals("100", text(R.id.etCelsius));
		assertValue(212, R.id.etFahrenheit);
		assertValue(373.15, R.id.etKelvin);
		assertValue(671.67, R.id.etRankine);
		assertValue(0, R.id.etDelisle);
		assertValue(33, R.id.etNewton);
		assertValue(80, R.id.etRéaumur);
		// Rømer works out as 100 * 21/40 + 7.5 = 60.
		assertValue(60, R.id.etRømer);
	}

	@Test
	public void touchedFieldChoosesTheScaleToConvertFrom() {
		int[] from = { R.id.etFahrenheit, R.id.etKelvin, R.id.etRankine, R.id.etDelisle,
				R.id.etNewton, R.id.etRéaumur, R.id.etRømer };
		String[] typed = { "212", "373.15", "671.67", "0", "33", "80", "60" };
		for (int i = 0; i < from.length; i++) {
			// Clearing first keeps the previous round's digits from joining the next number.
			click(R.id.btnCancel);
			touch(from[i]);
			type(typed[i]);
			assertEquals(typed[i], text(from[i]));
			if (from[i] == R.id.etRankine) {
				// 671.67 R minus 459.67 gives 212 F.
				assertValue(212, R.id.etFahrenheit);
			} else {
				assertValue(100, R.id.etCelsius);
			}
		}
	}

	@Test
	public void decimalPointStartsTheFraction() {
		type("1.5");
		assertEquals("1.5", text(R.id.etCelsius));
		// 1.5 * 9/5 + 32 = 34.7.
		assertValue(34.7, R.id.etFahrenheit);
	}

	@Test
	public void signTogglesBothWaysAndConvertsAgain() {
		type("5");
		click(R.id.btnMinus);
		assertEquals("-5", text(R.id.etCelsius));
		// -5 * 9/5 + 32 = 23; after toggling back, 5 gives 41.
		assertValue(23, R.id.etFahrenheit);
		click(R.id.btnMinus);
		assertEquals("5", text(R.id.etCelsius));
		assertValue(41, R.id.etFahrenheit);
	}

	@Test
	public void clearEmptiesAllEightFields() {
		type("37");
		click(R.id.btnCancel);
		for (int id : StartTest.FIELDS) {
			assertEquals("", text(id));
		}
	}

	@Test
	public void firstBackPressShowsTheExitTipAndStays() {
		// A true result means the activity consumed the key.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(activity.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void dotAndSignKeysRefuseWhatCannotBeANumber() {
		click(R.id.btnDot);
		assertEquals("", text(R.id.etCelsius));
		click(R.id.btnMinus);
		assertEquals("", text(R.id.etCelsius));
		assertEquals("", text(R.id.etFahrenheit));
		// The second '.' is refused, so only one decimal point is kept.
		type("1..");
		assertEquals("1.", text(R.id.etCelsius));
	}
}
