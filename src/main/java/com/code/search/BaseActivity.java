package com.code.search;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * Shared parent of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Sends the text as plain text through a chooser titled by chooserTitle.
     */
    public void shareDetails(StringBuilder text, String chooserTitle) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) text);
        startActivity(Intent.createChooser(sendIntent, chooserTitle));
    }
}
