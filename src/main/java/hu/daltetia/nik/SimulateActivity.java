package hu.daltetia.nik;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import java.util.concurrent.locks.ReentrantLock;

public class SimulateActivity extends Activity implements View.OnClickListener, Runnable{
    // Milliseconds, used in signal timing
    private static final int DOT = 80;
    private static final int DASH = 160;
    private static final int LETTER = 160;
    private static final String TAG = "NIK";
    // One playback at a time, as the vibrator is shared: a later one waits for the running one.
    private static final ReentrantLock PLAYBACK = new ReentrantLock();
    
    // Fields used in the simulation
    String morseCode;
    Vibrator vibrator;
    Thread t;
    Button btnStart;
    LinearLayout bg;
    
    // onCreate metódus
    protected void onCreate(Bundle savedInstanceState) {
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.simulate);

    	morseCode = getIntent().getExtras().getString("morse-code");
    	Log.d(TAG, morseCode);
    	
    	btnStart = findViewById(R.id.btnStart);
    	btnStart.setOnClickListener(this);
    	bg = findViewById(R.id.bg);
    	vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    	vibrator.cancel();
    }

	@Override
	public void onClick(View v) {
		// Playback runs on its own thread so the sleeps don't block the UI; every click starts
		// another one, which waits while another plays.
		t = new Thread(this);
		t.start();
		
	}
	
	@Override
	public void run(){
		PLAYBACK.lock();
		for (int i = 0; i < morseCode.length(); i++){
    		String current = String.valueOf(morseCode.charAt(i));
    		if(!current.equals(" ")){
    			int currentInterval = 0;
        		// Anything other than "." is played as a dash, untranslated characters included.
        		if(current.equals(".")){
        			currentInterval = DOT;
        		} else {
        			currentInterval = DASH;
        		}
        		// Views may only be changed on the UI thread, hence post.
        		bg.post(new Runnable(){
					@Override
					public void run() {
						bg.setBackgroundColor(Color.WHITE);
					}
        		});
        		// vibrate returns at once; the sleep keeps the screen white as long.
        		vibrator.vibrate(currentInterval);
        		try {
        			Thread.sleep(currentInterval);
        		} catch (InterruptedException e){}
        		bg.post(new Runnable(){
					@Override
					public void run() {
						bg.setBackgroundColor(Color.BLACK);
					}
        		});
    		}
    		try {
    			// Follows every symbol, spaces too: ". " plays 80 + 160 + 160 = 400 ms.
    			Thread.sleep(LETTER);
    		}catch (InterruptedException e){}
    	}
		PLAYBACK.unlock();
	}
}
