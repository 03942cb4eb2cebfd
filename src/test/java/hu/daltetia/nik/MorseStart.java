/*
 * Runs the whole app once under Robolectric and prints a trace rather than checking it. Control
 * goes from the launcher activity's Translate and Simulate clicks, through the recorded Simulate
 * intent, into a SimulateActivity built from that intent. The Start click follows, and its
 * main-looper posts are run one by one and logged with the elapsed time. Last, the first activity
 * is recreated to show what morseCode keeps.
 */
package hu.daltetia.nik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric stands in for Android. It launches the app as the launcher would and goes
 * through Translate, Simulate, Start and a recreation on the text given as -Dtext, printing what the
 * screens and the vibrator do. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MorseStart {

    @Test
    public void run() throws Exception {
        // Without -Dtext the run uses empty text, which translates to an empty code and plays
        // nothing.
        String text = System.getProperty("text", "");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("hu.daltetia.nik");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> main = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = main.get();
        System.out.println("Launched " + launcher.getSimpleName() + "; text: \"" + text + "\"");

        ((EditText) activity.findViewById(R.id.editText)).setText(text);
        activity.findViewById(R.id.btnTranslate).performClick();
        System.out.println("Translate -> morseCode: \"" + shown(activity) + "\"");

        activity.findViewById(R.id.btnSimulate).performClick();
        Intent simulate = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the started intent, so SimulateActivity is built here from it
        // and receives the same extra.
        SimulateActivity screen = Robolectric.buildActivity(SimulateActivity.class, simulate).setup().get();
        System.out.println("Simulate -> " + simulate.getComponent().getShortClassName()
                + " received: \"" + screen.morseCode + "\"");

        Vibrator vibrator = screen.getSystemService(Vibrator.class);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long start = System.nanoTime();
        screen.findViewById(R.id.btnStart).performClick();
        System.out.println("Start pressed");
        // Keep going while t is alive or tasks wait on the main looper. If the queue is empty but
        // t still runs, sleep 1 ms for its next post instead of exiting early.
        while (screen.t.isAlive() || !looper.isIdle()) {
            if (looper.isIdle()) {
                Thread.sleep(1);
                continue;
            }
            looper.runOneTask();
            int colour = ((ColorDrawable) screen.bg.getBackground()).getColor();
            // The vibrator is read at black: by then the playback thread has started that symbol's vibration.
            System.out.printf("  %5d ms  bg %s%n", (System.nanoTime() - start) / 1_000_000, colour == Color.WHITE
                    ? "white" : "black, vibrated " + shadowOf(vibrator).getMilliseconds() + " ms");
        }
        System.out.println("Playback ended after " + (System.nanoTime() - start) / 1_000_000 + " ms");

        // The recreation shows whether morseCode's text is restored on the launcher activity.
        activity = main.recreate().get();
        System.out.println("Recreated " + launcher.getSimpleName() + " -> morseCode: \"" + shown(activity) + "\"");
    }

    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.morseCode)).getText().toString();
    }
}
