/*
 * Gates the activity on IntegrityUtils.performQuickChecks, which runs once on every creation
 * before any content is set.
 */
package com.tormenex.herobase;

import android.app.Activity;
import android.os.Bundle;

import com.tormenex.security.IntegrityUtils;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app closes unless it came from Play, signed with the release key.
        if (!new IntegrityUtils().performQuickChecks(this)) {
            // finish only marks the activity as closing, so onCreate still returns normally.
            finish();
        }
    }
}
