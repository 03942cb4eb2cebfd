/*
 * Drives MainActivity under Robolectric through its real views. Text goes into editText, and a
 * click on btnTranslate fills morseCode. A click on btnSimulate is checked through the intent the
 * shadow activity records, not through a started screen. Each test gets a fresh activity from
 * launch, and the controller is kept so a test can recreate it.
 */
package hu.daltetia.nik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // setup runs create, start and resume, so the views exist and handle clicks before any
        // test step.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private String translate(String text) {
        ((EditText) activity.findViewById(R.id.editText)).setText(text);
        activity.findViewById(R.id.btnTranslate).performClick();
        return ((TextView) activity.findViewById(R.id.morseCode)).getText().toString();
    }

    @Test
    public void translateShowsTheCodeAndEachPressReplacesIt() {
        assertEquals("... ––– ... ", translate("Sos"));
        // A second press with "e" must give just ". ", so the earlier code is replaced, not
        // appended.
        assertEquals(". ", translate("e"));
    }

    @Test
    public void simulateOpensSimulateActivityWithTheShownCode() {
        activity.findViewById(R.id.btnSimulate).performClick();
        // With nothing translated yet, the extra carries morseCode's empty text rather than null.
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("morse-code"));

        translate("Sos");
        activity.findViewById(R.id.btnSimulate).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimulateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("... ––– ... ", started.getStringExtra("morse-code"));
    }

    @Test
    public void shownCodeSurvivesRecreation() {
        translate("Sos");
        // The controller rebuilds the activity, and the new instance must still show the code
        // translated before.
        activity = controller.recreate().get();
        assertEquals("... ––– ... ", ((TextView) activity.findViewById(R.id.morseCode)).getText().toString());
    }
}
