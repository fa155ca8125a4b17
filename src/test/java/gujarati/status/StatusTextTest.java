/*
 * Robolectric tests of the status list screen GujaratiStatus_SubCatagry and of
 * TextLibTestActivity, the editor that starts that screen for a result. Every screen comes from
 * open(), which runs the full setup lifecycle and then idles the main looper so the ListView has
 * laid out its rows. row() and line() then pair the i-th visible row with entry i of the
 * gujarati_status array. Sharing must hand the line to a chooser and leave the screen open.
 * Copying must fill the clipboard and Utility.gujaratiText, return RESULT_OK and finish; fed back
 * to the editor, that result must show the line, while a cancelled visit must leave the default
 * text.
 */
package gujarati.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.collage.editor.TextEditFragment;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.telvivo.mytext.TextLibTestActivity;
import com.telvivo.sticker.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The status screen: copy hands a line to the editor, share sends it. */
@RunWith(RobolectricTestRunner.class)
public class StatusTextTest {

    @Test
    public void shareSendsTheLineThroughAChooser() {
        GujaratiStatus_SubCatagry screen = open();
        row(screen, 2).findViewById(R.id.img_share456).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the type and text are checked
        // on that inner intent, not on the chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(line(screen, 2), send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theEditorOpensTheTextEditorWithTheCopiedLine() {
        TextLibTestActivity editor = Robolectric.buildActivity(TextLibTestActivity.class).setup().get();
        editor.findViewById(R.id.text_Status).performClick();
        // The recorded intent is later given to receiveResult, which matches it to its request
        // code.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(GujaratiStatus_SubCatagry.class.getName(), request.intent.getComponent().getClassName());
        GujaratiStatus_SubCatagry screen = open();
        String line = line(screen, 0);
        row(screen, 0).findViewById(R.id.img_copy123).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals(line, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(line, Utility.gujaratiText);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // Data is null here, so the line asserted below cannot come through the result intent.
        shadowOf(editor).receiveResult(request.intent, shadowOf(screen).getResultCode(), null);
        // Runs work the result posted to the main looper before the fragment is looked up.
        ShadowLooper.idleMainLooper();
        TextEditFragment textEditor = (TextEditFragment)
                editor.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
        assertEquals(line, textEditor.textView.getText().toString());

        // a later visit left with back: the editor opens fresh, not with the earlier line
        editor.findViewById(R.id.text_Status).performClick();
        request = shadowOf(editor).getNextStartedActivityForResult();
        // This is a new screen left with back; RESULT_CANCELED is then passed by hand, since this
        // screen's own result code is not read.
        open().onBackPressed();
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        textEditor = (TextEditFragment) editor.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
        assertEquals("Preview Text", textEditor.textView.getText().toString());
    }

    private static GujaratiStatus_SubCatagry open() {
        GujaratiStatus_SubCatagry screen = Robolectric.buildActivity(GujaratiStatus_SubCatagry.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * getChildAt counts from the first visible row, so i equals the array index only while the
     * list sits at its top.
     */
    private static View row(Activity screen, int i) {
        return ((ListView) screen.findViewById(R.id.status_list)).getChildAt(i);
    }

    private static String line(Activity screen, int i) {
        return screen.getResources().getStringArray(R.array.gujarati_status)[i];
    }
}
