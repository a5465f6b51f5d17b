/*
 * Shows the finished picture held in ShareImageActivity.finalbit. It shares the file at
 * ShareImageActivity.file as a JPEG through the system chooser, so that screen must set both
 * statics before this one opens.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class FinalShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_share);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(ShareImageActivity.finalbit);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(ShareImageActivity.file));
                startActivity(Intent.createChooser(share, getString(R.string.app_name)));
            }
        });
    }
}
