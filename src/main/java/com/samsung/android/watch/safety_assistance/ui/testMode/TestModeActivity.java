/*
 * Shows a centred three-row list. Tapping a row either starts this app's fall detection service or
 * broadcasts a sensor manager setting that turns fall detection on or off together with its test
 * flag. Each tap logs the position, shows a short toast and closes the activity. Pausing also
 * closes it.
 */
package com.samsung.android.watch.safety_assistance.ui.testMode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.ui.R;

public class TestModeActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.HIT();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_mode);

        // Row positions follow this array's order (0 launches, 1 enables, 2 disables), so
        // reordering the strings changes which branch a row runs.
        String[] items = {
                "Launch Fall Detection",
                "Enable Test Mode",
                "Disable Test Mode"};

        this.setTitle("Test Mode");

        ListView listview = findViewById(R.id.listView);
        listview.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Logger.d("position " + i);
                if (i == 0) {
                    Intent intent = new Intent();
                    // The explicit package limits delivery to the fall detection trigger inside
                    // this app rather than any component matching the action.
                    intent.setPackage("com.samsung.android.watch.safety_assistance");
                    intent.setAction("com.samsung.android.watch.safety_assistance.action.FALL_DETECTION_TRIGGER");
                    startForegroundService(intent);
                    android.widget.Toast.makeText(getApplicationContext(), "Start Fall Detection", android.widget.Toast.LENGTH_SHORT).show();

                } else if (i == 1) {
                    Intent intent = new Intent("com.samsung.android.hardware.sensormanager");
                    intent.setAction("com.samsung.android.hardware.sensormanager.coord.SETTING_FALL_DETECTION");
                    // Both extras carry the same value, so enabling fall detection here always
                    // switches test mode on as well.
                    intent.putExtra("enable", true);
                    intent.putExtra("test_mode", true);
                    sendBroadcast(intent);

                    android.widget.Toast.makeText(getApplicationContext(), "Enable Test Mode", android.widget.Toast.LENGTH_SHORT).show();
                } else if (i == 2) {
                    Intent intent = new Intent("com.samsung.android.hardware.sensormanager");
                    intent.setAction("com.samsung.android.hardware.sensormanager.coord.SETTING_FALL_DETECTION");
                    // Mirrors the enable branch with both flags false, so disabling also clears
                    // test mode.
                    intent.putExtra("enable", false);
                    intent.putExtra("test_mode", false);
                    sendBroadcast(intent);

                    android.widget.Toast.makeText(getApplicationContext(), "Disable Test Mode", android.widget.Toast.LENGTH_SHORT).show();
                }
                // Runs after every tapped row, so the list serves one choice per visit.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.HIT();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.HIT();
        // Finishing on pause closes the screen once it leaves the foreground, so the next launch
        // rebuilds it through onCreate.
        this.finish();
    }

}
