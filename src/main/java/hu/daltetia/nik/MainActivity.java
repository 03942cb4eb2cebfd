/*
 * Lets the user type text, turn it into Morse code with MorseParser on one button, and open
 * SimulateActivity with that code on the other. The code shown in the TextView is handed over,
 * saved and restored under the same "morse-code" key.
 */
package hu.daltetia.nik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

// Gombdetektálás, onClick metódus
public class MainActivity extends Activity implements View.OnClickListener {
    
    
    Button btnTranslate;
    Button btnSimulate;
    EditText editText;
    TextView morseCode;
    MorseParser mp = new MorseParser();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.main);
    	btnTranslate = findViewById(R.id.btnTranslate);
    	btnTranslate.setOnClickListener(this);
    	btnSimulate = findViewById(R.id.btnSimulate);
    	btnSimulate.setOnClickListener(this);
    	editText = findViewById(R.id.editText);
    	morseCode = findViewById(R.id.morseCode);
    }

 
    public void onClick(View v) {
    	switch(v.getId()){
    	case R.id.btnTranslate:
    		// Translation runs only on this click, so later edits to the input leave the shown
    		// code unchanged until it is pressed again.
    		morseCode.setText(mp.textToMorse(editText.getText().toString()));
    		break;
    	case R.id.btnSimulate:
    		Intent simulateIntent = new Intent(this, SimulateActivity.class);
    		// Sends whatever the TextView currently shows, so without a prior translation this may
    		// be empty.
    		simulateIntent.putExtra("morse-code", morseCode.getText());
    		startActivity(simulateIntent);  
    		break;
    	}
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState){
    	outState.putString("morse-code", morseCode.getText().toString());
    	super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState){
    	morseCode.setText(savedInstanceState.getString("morse-code"));
    	super.onRestoreInstanceState(savedInstanceState);
    }
}
