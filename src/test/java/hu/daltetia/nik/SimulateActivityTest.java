/*
 * Plays Morse strings in a SimulateActivity built from an intent with the morse-code extra, then
 * checks the background colours and the vibration. Playback runs on t while the colour changes
 * queue on the main looper. So play first joins t and only then drains the looper, seeing every
 * change in order.
 */
package hu.daltetia.nik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SimulateActivityTest {
    /**
     * The shadow of this vibrator keeps the duration of the latest vibration, which the tests read
     * after playback.
     */
    private final Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);

    /** Presses Start, waits for the playback and returns bg's colours as the main looper sets them. */
    private List<Integer> play(String code, long atLeastMillis) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulateActivity.class)
                .putExtra("morse-code", code);
        SimulateActivity activity = Robolectric.buildActivity(SimulateActivity.class, intent).setup().get();
        long start = System.nanoTime();
        activity.findViewById(R.id.btnStart).performClick();
        activity.t.join();
        // The wall time since the click must reach the sum of the code's pauses; no upper bound is
        // checked.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= atLeastMillis);
        List<Integer> colours = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!looper.isIdle()) {
            looper.runOneTask();
            colours.add(((ColorDrawable) activity.bg.getBackground()).getColor());
        }
        return colours;
    }

    @Test
    public void startFlashesAndVibratesEachSymbolInTurn() throws InterruptedException {
        // "–" 160 + 160, " " 160, "." 80 + 160
        assertEquals(List.of(Color.WHITE, Color.BLACK, Color.WHITE, Color.BLACK), play("– .", 720));
        // The colour list holds white then black for each of the two symbols, with no change for
        // the space. 80 is the latest vibration, the one for ".".
        assertEquals(80, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void anEmptyCodePlaysNothing() throws InterruptedException {
        // An empty code posts no colour changes, so draining the looper adds nothing.
        assertTrue(play("", 0).isEmpty());
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
    }
}
