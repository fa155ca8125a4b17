package gujarati.status;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import app.photo.ImageGridAdapter;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

/**
 * The list of Gujarati status lines. Each row can copy its line into the editor or share it.
 */
public class GujaratiStatus_SubCatagry extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_list);
        ((ListView) findViewById(R.id.status_list)).setAdapter(
                new ImageGridAdapter(this, this, getResources().getStringArray(R.array.gujarati_status)));
    }
}
