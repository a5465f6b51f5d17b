/*
 * Runs the start of the editing flow. The start button opens the image picker for one image, and
 * the picked file is decoded into ImageFilter_Mirror's statics for the filter screen. When that
 * screen returns, its bitmap becomes chang_bitmap, the shared source picture the mirror editor
 * opens with.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

public class MainActivity_Mirror extends Activity {
    public static Bitmap chang_bitmap;
    private static final int PICK_IMAGE = 1;
    private static final int FILTER_IMAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity_Mirror.this, ImagePicker_Mirror.class).putExtra("max", 1), PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            ImageFilter_Mirror.bitmap_ = BitmapFactory.decodeFile(ImagePicker_Mirror.mSelectedImages.get(0).getPath());
            ImageFilter_Mirror.calBitmp = ImageFilter_Mirror.bitmap_;
            startActivityForResult(new Intent(this, ImageFilter_Mirror.class), FILTER_IMAGE);
        } else if (requestCode == FILTER_IMAGE) {
            chang_bitmap = ImageFilter_Mirror.bitmap_;
            startActivity(new Intent(this, Mirror_Functionality.class));
        }
    }
}
