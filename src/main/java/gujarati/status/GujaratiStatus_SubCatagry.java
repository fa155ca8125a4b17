/*
 * Status list screen. It clears Utility.gujaratiText on entry, then fills the list with the status
 * strings from resources through an ImageGridAdapter that is given this activity twice.
 */
package gujarati.status;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import app.photo.ImageGridAdapter;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.telvivo.sticker.Utility;

/**
 * The list of Gujarati status lines. Each row can copy its line into the editor or share it.
 */
public class GujaratiStatus_SubCatagry extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a Copy made on this visit reaches the editor; a back-out leaves it a fresh text.
        Utility.gujaratiText = null;
        setContentView(R.layout.activity_status_list);
        ((ListView) findViewById(R.id.status_list)).setAdapter(
                new ImageGridAdapter(this, this, getResources().getStringArray(R.array.gujarati_status)));
    }
}
