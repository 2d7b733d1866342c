/*
 * Home screen with three buttons. The two frame buttons set the orientation flags in Const that
 * Frames reads, then open Frames. The third button opens Subframes5 and touches no flag.
 */
package com.CyveVia.Building.photo.editorframes;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.CyveVia.Building.photo.editorframes.utils.Const;

/**
 * Home screen: portrait frames, landscape frames or backgrounds.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.portrait_frames).setOnClickListener(v -> {
            // Each frame button sets both flags, so a choice made earlier on this screen never
            // leaves the other orientation switched on as well.
            Const.fr_port = 1;
            Const.fr_landscape = 0;
            startActivity(new Intent(this, Frames.class));
        });
        findViewById(R.id.landscape_frames).setOnClickListener(v -> {
            Const.fr_landscape = 1;
            Const.fr_port = 0;
            startActivity(new Intent(this, Frames.class));
        });
        findViewById(R.id.backgrounds).setOnClickListener(v ->
                startActivity(new Intent(this, Subframes5.class)));
    }
}
