// Stand-in for the Places SDK's search screen (Google's Places server): a plain text field whose
// text is looked up, on the keyboard's search action, with the platform's android.location.Geocoder.
// A hit finishes with RESULT_OK and the place; no hit, or a failed look-up, finishes with
// RESULT_ERROR and a Status that says which; back cancels.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Looks up only on the keyboard's search action, not as the user types like the
                // real screen.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                search(view.getText().toString());
                return true;
            }
        });
        setContentView(query);
    }

    private void search(String text) {
        Intent data = new Intent();
        try {
            List<Address> found = new Geocoder(this).getFromLocationName(text, 1);
            // Finishes with an error when nothing matches, where the real screen stays open
            // showing no results.
            if (found == null || found.isEmpty()) {
                setResult(RESULT_ERROR, data.putExtra(Autocomplete.EXTRA_STATUS,
                        new Status(CommonStatusCodes.ERROR, "No place found for \"" + text + "\"")));
            } else {
                Address address = found.get(0);
                String name = address.getFeatureName() != null ? address.getFeatureName() : text;
                setResult(RESULT_OK, data.putExtra(Autocomplete.EXTRA_NAME, name)
                        .putExtra(Autocomplete.EXTRA_ADDRESS, address.getAddressLine(0))
                        .putExtra(Autocomplete.EXTRA_LATITUDE, address.getLatitude())
                        .putExtra(Autocomplete.EXTRA_LONGITUDE, address.getLongitude()));
            }
        } catch (IOException e) {
            setResult(RESULT_ERROR, data.putExtra(Autocomplete.EXTRA_STATUS,
                    new Status(CommonStatusCodes.NETWORK_ERROR, "Place look-up failed: " + e.getMessage())));
        }
        finish();
    }
}
