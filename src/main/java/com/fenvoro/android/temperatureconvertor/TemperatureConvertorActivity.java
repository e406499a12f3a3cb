/*
 * Converts a temperature typed on an on-screen keypad into eight scales at once. Touching one of
 * the eight fields makes it the target, etFocus; the digit, minus, dot and clear buttons edit that
 * field's text, and digit and minus presses then call calcAndSync. calcAndSync parses the target,
 * uses getFocusType to pick its scale and rewrites the other seven fields. The soft keyboard is
 * kept out, so the keypad listeners are how the text changes. Back must be pressed twice within
 * two seconds to close the app.
 */
package com.fenvoro.android.temperatureconvertor;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class TemperatureConvertorActivity extends Activity {
	
	EditText etCelsius;
	EditText etFahrenheit;
	EditText etKelvin;
	EditText etRankine;
	EditText etDelisle;
	EditText etNewton;
	EditText etRéaumur;
	EditText etRømer;
	
	/**
	 * The field the keypad writes into and calcAndSync reads from; it starts as Celsius in
	 * onCreate and is replaced by whichever field was last touched.
	 */
	EditText etFocus;
	/**
	 * Scale codes returned by getFocusType and matched by the switch in calcAndSync; INVALID
	 * covers a target that is none of the eight fields.
	 */
	final int CELSIUS = 0;
	final int FAHRENHEIT = 1;
	final int KELVIN = 2;
	final int Rankine = 3;
	final int Delisle = 4;
	final int Newton = 5;
	final int Réaumur = 6;
	final int Rømer = 7;
	final int INVALID = -1;
	
	Button btn0;
	Button btn1;
	Button btn2;
	Button btn3;
	Button btn4;
	Button btn5;
	Button btn6;
	Button btn7;
	Button btn8;
	Button btn9;
	Button btnDot;
	Button btnCancel;
	Button btnMinus;
	
	/**
	 * Time of the last Back press that showed the exit tip; starting at 0 makes the first press
	 * always show the tip, since the current time is far more than 2000 ms past it.
	 */
	private long exitTime = 0;
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {   
            // Back has to be pressed twice within two seconds to exit
            if((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getAction() == KeyEvent.ACTION_DOWN)){                                                                          
                    // A press more than 2000 ms after the last tip shows the tip again and
                    // restarts the window, e.g. presses at t and t+1500 exit, while presses at t
                    // and t+2500 only show the tip again.
                    if((System.currentTimeMillis()-exitTime) > 2000){  
                            Toast.makeText(this, R.string.exit_tip, Toast.LENGTH_SHORT).show();                                
                            exitTime = System.currentTimeMillis();   
                    } else {
                    	finish();
                    	System.exit(0);
                    }                                                                
                    // Returning true consumes Back, so the default handler does not close the
                    // activity on the first press.
                    return true;                                   
            }
            return super.onKeyDown(keyCode, event);   
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        etCelsius = (EditText) findViewById(R.id.etCelsius);
        etFahrenheit = (EditText) findViewById(R.id.etFahrenheit);
        etKelvin = (EditText) findViewById(R.id.etKelvin);
        etRankine = (EditText) findViewById(R.id.etRankine);
        etDelisle = (EditText) findViewById(R.id.etDelisle);
        etNewton = (EditText) findViewById(R.id.etNewton);
        etRéaumur = (EditText) findViewById(R.id.etRéaumur);
        etRømer = (EditText) findViewById(R.id.etRømer);
        
        // Input comes only from the on-screen keypad
        etCelsius.setInputType(InputType.TYPE_NULL);
        etFahrenheit.setInputType(InputType.TYPE_NULL);
        etKelvin.setInputType(InputType.TYPE_NULL);
        etRankine.setInputType(InputType.TYPE_NULL);
        etDelisle.setInputType(InputType.TYPE_NULL);
        etNewton.setInputType(InputType.TYPE_NULL);
        etRéaumur.setInputType(InputType.TYPE_NULL);
        etRømer.setInputType(InputType.TYPE_NULL);
        
        // Celsius is the default target, so keypad presses before any field is touched go there.
        etFocus = etCelsius;
        
        // All eight fields share one touch listener, which moves etFocus to the touched field.
        etCelsius.setOnTouchListener(etTouchListener);
        etFahrenheit.setOnTouchListener(etTouchListener);
        etKelvin.setOnTouchListener(etTouchListener);
        etRankine.setOnTouchListener(etTouchListener);
        etDelisle.setOnTouchListener(etTouchListener);
        etNewton.setOnTouchListener(etTouchListener);
        etRéaumur.setOnTouchListener(etTouchListener);
        etRømer.setOnTouchListener(etTouchListener);
        
        btn0 = (Button) findViewById(R.id.btn0);
        btn1 = (Button) findViewById(R.id.btn1);
        btn2 = (Button) findViewById(R.id.btn2);
        btn3 = (Button) findViewById(R.id.btn3);
        btn4 = (Button) findViewById(R.id.btn4);
        btn5 = (Button) findViewById(R.id.btn5);
        btn6 = (Button) findViewById(R.id.btn6);
        btn7 = (Button) findViewById(R.id.btn7);
        btn8 = (Button) findViewById(R.id.btn8);
        btn9 = (Button) findViewById(R.id.btn9);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnDot = (Button) findViewById(R.id.btnDot);
        btnMinus = (Button) findViewById(R.id.btnMinus);
        
        btn0.setOnClickListener(btnInputListener);
        btn1.setOnClickListener(btnInputListener);
        btn2.setOnClickListener(btnInputListener);
        btn3.setOnClickListener(btnInputListener);
        btn4.setOnClickListener(btnInputListener);
        btn5.setOnClickListener(btnInputListener);
        btn6.setOnClickListener(btnInputListener);
        btn7.setOnClickListener(btnInputListener);
        btn8.setOnClickListener(btnInputListener);
        btn9.setOnClickListener(btnInputListener);
        // Dot appends a decimal point only to a field holding some text with no point that is not
        // a lone "-", e.g. "12" becomes "12." but "", "-" and "1.5" stay as they are; it does not
        // recalculate because "12." parses to the same value as "12".
        btnDot.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String strText = etFocus.getText().toString();
				if (!strText.isEmpty() && !strText.contains(".") && !strText.equals("-")) {
					etFocus.setText(strText + ".");
				}
			}
		});
        btnMinus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String strText = etFocus.getText().toString();
				
				// Toggles the sign, e.g. "12" becomes "-12" and then "12" again.
				if (strText.contains("-")) {
					strText = strText.replace("-", "");
				} else {
					strText = "-" + strText;
				}
				
				// An empty field would become a lone "-", which Float.parseFloat rejects, so that
				// case writes nothing and the field stays empty.
				if (!strText.equals("-")) {
					etFocus.setText(strText);
					calcAndSync();
				}
			}
		});
        btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clears all eight fields but leaves etFocus as it was, so the next digit goes to
				// the same field.
				etCelsius.setText("");
				etFahrenheit.setText("");
				etKelvin.setText("");
				etRankine.setText("");
				etDelisle.setText("");
				etNewton.setText("");
				etRéaumur.setText("");
				etRømer.setText("");
			}
		});
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    }

    /**
     * Shared by the ten digit buttons; the clicked button is matched by identity against btn0 to
     * btn9 to get the digit to append.
     */
    private View.OnClickListener btnInputListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v instanceof Button) {
				Button btn = (Button) v;
				String strInput = "";
				
				if (btn == btn0) strInput = "0";
				else if (btn == btn1) strInput = "1";
				else if (btn == btn2) strInput = "2";
				else if (btn == btn3) strInput = "3";
				else if (btn == btn4) strInput = "4";
				else if (btn == btn5) strInput = "5";
				else if (btn == btn6) strInput = "6";
				else if (btn == btn7) strInput = "7";
				else if (btn == btn8) strInput = "8";
				else if (btn == btn9) strInput = "9";
				
				if (etFocus != null) {
					String strText = etFocus.getText().toString();
					// Each digit triggers a full recalculation, so the other fields follow the
					// target as it is typed, e.g. "1" then "10" in Celsius gives Fahrenheit 33.8
					// then 50.0.
					etFocus.setText(strText + strInput);
					calcAndSync();
					// Keeps the cursor after the last character once the text has been replaced.
					etFocus.setSelection(etFocus.length());
				}
			}
		}
	};

	/**
	 * Records the touched field as the keypad target; returning false lets the field still handle
	 * the touch itself.
	 */
	private View.OnTouchListener etTouchListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (v instanceof EditText) {
				etFocus = (EditText)v;
			}
			return false;
		}
	};

	/**
	 * Compares etFocus by identity against each field in turn and returns its scale code, or
	 * INVALID if it matches none, in which case calcAndSync's switch changes nothing.
	 */
	private int getFocusType() {
		return (etFocus == etCelsius ? CELSIUS :
			(etFocus == etFahrenheit ? FAHRENHEIT :
				(etFocus == etKelvin ? KELVIN :
					(etFocus == etRankine ? Rankine :
						(etFocus == etDelisle ? Delisle :
							(etFocus == etNewton ? Newton :
								(etFocus == etRéaumur ? Réaumur :
									(etFocus == etRømer ? Rømer : INVALID))))))));
	}
	
	/**
	 * Parses the target's text and writes the seven other scales; the target itself is not
	 * rewritten, so its text stays as typed. The target must hold a number Float.parseFloat
	 * accepts.
	 */
	private void calcAndSync() {
		String strText = etFocus.getText().toString();
		float fFocus = Float.parseFloat(strText);
		switch (getFocusType()) {
			// Example for 100 °C: Fahrenheit 212.0, Delisle 0.0, Newton 33.0, Réaumur 80.0 and
			// Rømer 60.0; Rankine is computed from Kelvin, C + 273.15, times 9/5.
			case CELSIUS: {
				// 摄氏度到远氏度 ℉ = 9/5 C + 32
				etFahrenheit.setText(String.valueOf(9*fFocus/5+32));
				// 摄氏度到开儿文 K = C + 273.15
				etKelvin.setText(String.valueOf(fFocus+273.15f));
				// 摄氏度到兰金度 °Ra = 9/5 K = 9/5 C + 491.67
				etRankine.setText(String.valueOf(9*(fFocus+273.15f)/5));
				// 摄氏度到德利斯 °De = 3/2 (100 - C)
				etDelisle.setText(String.valueOf(3*(100-fFocus)/2));
				// 摄氏度到牛顿度 °N = C * 33/100
				etNewton.setText(String.valueOf(33*fFocus/100));
				// 摄氏度到列氏度 °Ré = C * 4/5
				etRéaumur.setText(String.valueOf(4*fFocus/5));
				// 摄氏度到罗默尔 °Rø = C * 21/40 + 7.5
				etRømer.setText(String.valueOf(21*fFocus/40+7.5f));
				break;
			}
			// Example for 32 °F: Celsius, Newton and Réaumur 0.0, Rømer 7.5 and Delisle 150.0,
			// since most results are taken from ℉ − 32.
			case FAHRENHEIT: {
				// 远氏度到摄氏度 ℃ = 5/9 (℉ - 32)
				etCelsius.setText(String.valueOf(5*(fFocus-32)/9));
				// 远氏度到开儿文 K = 5/9 (℉ + 459.67)
				etKelvin.setText(String.valueOf(5*(fFocus+459.67f)/9));
				// 远氏度到兰金度 °Ra = ℉ + 459.67
				etRankine.setText(String.valueOf(fFocus+459.67f));
				// 远氏度到德利斯 °De = 5/6 (212 - ℉)
				etDelisle.setText(String.valueOf(5*(212-fFocus)/6));
				// 远氏度到牛顿度 °N = 11/60 (℉ - 32)
				etNewton.setText(String.valueOf(11*(fFocus-32)/60));
				// 远氏度到列氏度 °Ré = 4/9 (℉ - 32)
				etRéaumur.setText(String.valueOf(4*(fFocus-32)/9));
				// 远氏度到罗默尔 °Rø = 7/24 (℉ - 32) + 7.5
				etRømer.setText(String.valueOf(7*(fFocus-32)/24+7.5f));
				break;
			}
			// From Delisle on, these formulas use double literals such as 273.15, so the
			// arithmetic is promoted to double and String.valueOf prints a double, which can show
			// more decimal digits than the float-only results.
			case KELVIN: {
				// 开儿文到摄氏度 ℃ = K  - 273.15
				etCelsius.setText(String.valueOf(fFocus-273.15f));
				// 开儿文到远氏度 ℉ = 9/5 K - 459.67
				etFahrenheit.setText(String.valueOf(9*fFocus/5-459.67f));
				// 开儿文到兰金度 °Ra = 9/5 K
				etRankine.setText(String.valueOf(9*fFocus/5));
				// 开儿文到德利斯 °De = 3/2 (373.15 - K)
				etDelisle.setText(String.valueOf(3*(373.15-fFocus)/2));
				// 开儿文到牛顿度 °N = 33/100 (K - 273.15)
				etNewton.setText(String.valueOf(33*(fFocus-273.15)/100));
				// 开儿文到列氏度 °Ré = 4/5 (K - 273.15)
				etRéaumur.setText(String.valueOf(4*(fFocus-273.15)/5));
				// 开儿文到罗默尔 °Rø = 21/40 (K - 273.15) + 7.5
				etRømer.setText(String.valueOf(21*(fFocus-273.15)/40+7.5));
				break;
			}
			// Rankine shares Fahrenheit's degree size, so Fahrenheit is a plain offset, while
			// Celsius, Newton, Réaumur and Rømer all measure from 491.67 °Ra, the freezing point.
			case Rankine: {
				// 兰金度到摄氏度 ℃ = 5/9 (°Ra - 491.67)
				etCelsius.setText(String.valueOf(5*(fFocus-491.67)/9));
				// 兰金度到远氏度 ℉ = °Ra - 459.67
				etFahrenheit.setText(String.valueOf(fFocus-459.67));
				// 兰金度到开儿文 K = 5/9 °Ra
				etKelvin.setText(String.valueOf(5*fFocus/9));
				// 兰金度到德利斯 °De = 5/6 (671.67 - °Ra)
				etDelisle.setText(String.valueOf(5*(671.67-fFocus)/6));
				// 兰金度到牛顿度 °N = 11/60 (°Ra - 491.67)
				etNewton.setText(String.valueOf(11*(fFocus-491.67)/60));
				// 兰金度到列氏度 °Ré = 4/9 (°Ra - 491.67)
				etRéaumur.setText(String.valueOf(4*(fFocus-491.67)/9));
				// 兰金度到罗默尔 °Rø = 7/24 (°Ra - 491.67) + 7.5
				etRømer.setText(String.valueOf(7*(fFocus-491.67)/24+7.5));
				break;
			}
			// Delisle counts down from the boiling point, so every result subtracts from a fixed
			// value, e.g. 0 °De gives 100 °C, 33 °N, 80 °Ré and 60 °Rø.
			case Delisle: {
				// 德利斯到摄氏度 ℃ = 100 - 2/3 °De
				etCelsius.setText(String.valueOf(100-2*fFocus/3));
				// 德利斯到远氏度 ℉ = 212 - 6/5 °De
				etFahrenheit.setText(String.valueOf(212-6*fFocus/5));
				// 德利斯到开儿文 K = 373.15 - 2/3 °De
				etKelvin.setText(String.valueOf(373.15-2*fFocus/3));
				// 德利斯到兰金度 °Ra = 671.67 - 6/5 °De
				etRankine.setText(String.valueOf(671.67-6*fFocus/5));
				// 德利斯到牛顿度 °N = 33 - 11/50 °De
				etNewton.setText(String.valueOf(33-11*fFocus/50));
				// 德利斯到列氏度 °Ré = 80 - 8/15 °De
				etRéaumur.setText(String.valueOf(80-8*fFocus/15));
				// 德利斯到罗默尔 °Rø = 60 - 7/20 °De
				etRømer.setText(String.valueOf(60-7*fFocus/20));
				break;
			}
			// Example for 33 °N: Celsius 100.0, Réaumur 80.0 and Delisle 0.0.
			case Newton: {
				// 牛顿度到摄氏度 ℃ = 100/33 °N
				etCelsius.setText(String.valueOf(100*fFocus/33));
				// 牛顿度到远氏度 ℉ = 60/11 °N + 32
				etFahrenheit.setText(String.valueOf(60*fFocus/11+32));
				// 牛顿度到开儿文 K = 100/33 °N + 273.15
				etKelvin.setText(String.valueOf(100*fFocus/33+273.15f));
				// 牛顿度到兰金度 °Ra = 60/11 °N + 491.67
				etRankine.setText(String.valueOf(60*fFocus/11+491.67f));
				// 牛顿度到德利斯 °De = 50/11 (33 - °N)
				etDelisle.setText(String.valueOf(50*(33-fFocus)/11));
				// 牛顿度到列氏度 °Ré = 80/33 °N
				etRéaumur.setText(String.valueOf(80*fFocus/33));
				// 牛顿度到罗默尔 °Rø = 35/22 °N + 7.5
				etRømer.setText(String.valueOf(35*fFocus/22+7.5f));
				break;
			}
			// The Delisle line uses 15/8, the reduced form of 150/80; e.g. 80 °Ré gives Celsius
			// 100.0 and Delisle 0.0.
			case Réaumur: {
				// 列氏度到摄氏度 ℃ = 5/4 °Ré
				etCelsius.setText(String.valueOf(5*fFocus/4));
				// 列氏度到远氏度 ℉ = 9/4 °Ré + 32
				etFahrenheit.setText(String.valueOf(9*fFocus/4+32));
				// 列氏度到开儿文 K = 5/4 °Ré + 273.15
				etKelvin.setText(String.valueOf(5*fFocus/4+273.15));
				// 列氏度到兰金度 °Ra = 9/4 °Ré + 491.67
				etRankine.setText(String.valueOf(9*fFocus/4+491.67));
				// 列氏度到德利斯 °De = 150/80 (80 - °Ré)
				etDelisle.setText(String.valueOf(15*(80-fFocus)/8));
				// 列氏度到牛顿度 °N = 33/80 °Ré
				etNewton.setText(String.valueOf(33*fFocus/80));
				// 列氏度到罗默尔 °Rø = 21/32 °Ré + 7.5
				etRømer.setText(String.valueOf(21*fFocus/32+7.5));
				break;
			}
			// Every result is taken from °Rø − 7.5 except Delisle, which uses 60 − °Rø; 7.5 °Rø
			// gives Celsius 0.0 and 60 °Rø gives Delisle 0.0.
			case Rømer: {
				// 罗默尔到摄氏度 ℃ = 40/21 (°Rø - 7.5)
				etCelsius.setText(String.valueOf(40*(fFocus-7.5)/21));
				// 罗默尔到远氏度 ℉ = 24/7 (°Rø - 7.5) + 32
				etFahrenheit.setText(String.valueOf(24*(fFocus-7.5)/7+32));
				// 罗默尔到开儿文 K = 40/21 (°Rø - 7.5) + 273.15
				etKelvin.setText(String.valueOf(40*(fFocus-7.5)/21+273.15));
				// 罗默尔到兰金度 °Ra = 24/7 (°Rø - 7.5) + 491.67
				etRankine.setText(String.valueOf(24*(fFocus-7.5)/7+491.67));
				// 罗默尔到德利斯 °De = 20/7 (60 - °Rø)
				etDelisle.setText(String.valueOf(20*(60-fFocus)/7));
				// 罗默尔到牛顿度 °N = 22/35 (°Rø - 7.5)
				etNewton.setText(String.valueOf(22*(fFocus-7.5)/35));
				// 罗默尔到列氏度 °Ré = 32/21 (°Rø - 7.5)
				etRéaumur.setText(String.valueOf(32*(fFocus-7.5)/21));
				break;
			}
		}
	}
}
