/*
 * Runs the multi-image picker. It embeds GalleryFrag_Mirror for browsing, keeps the picked Uris in
 * the static list mSelectedImages, and shows them in a horizontal strip with a count such as 2/5.
 * The fragment calls containsImage and then addImage, the strip's remove callback calls removeUri,
 * and each change refreshes the strip, the empty message and the count. Done finishes with
 * RESULT_OK and no data, so the caller reads the static list; back and the toolbar icon first
 * return from a folder to the folder list.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class ImagePicker_Mirror extends Activity {
    /**
     * Static and recreated in every onCreate, so it holds only the current picker's choices.
     */
    public static ArrayList<Uri> mSelectedImages;
    public GalleryFrag_Mirror galleryFragment;

    private RecyclerView rc_selected_photos;
    private Adapter_Items_Mirror adapter_selectedPhoto;
    private TextView txtCount, mSelectedImageEmptyMessage;

    /**
     * max comes from the launching intent; min stays 1, so Done needs at least one image.
     */
    private int max = 1;
    private int min = 1;


    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.image_picker);

        MobileAds.initialize(this, getResources().getString(R.string.appId));
        NativeBannerIntegrations nativeBannerIntegrations = new NativeBannerIntegrations();
        nativeBannerIntegrations.nativeAdMobCalled(this, NativeBannerIntegrations.ad_Banner_unit_3, R.id.adView, R.layout.native_small_banner, false);


        Bundle extras = getIntent().getExtras();

        // Bundle.getInt yields 0 when the "max" key is absent, and with max 0 addImage refuses
        // every image, since a size of 0 already equals max.
        max = extras.getInt("max");

        mSelectedImages = new ArrayList<Uri>();
        ((TextView) findViewById(R.id.txt)).setTypeface(MirrorConstant_Mirror.typeface(this));
        mSelectedImageEmptyMessage = (TextView) findViewById(R.id.selected_photos_empty);
        txtCount = (TextView) findViewById(R.id.txt_count);
        updateCount();
        rc_selected_photos = (RecyclerView) findViewById(R.id.rc_selected_photos);
        setSelectedPhotoRecyclerView();

        galleryFragment = new GalleryFrag_Mirror();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, galleryFragment);
        fragmentTransaction.commit();
        findViewById(R.id.layout_done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // With min at 1, tapping Done on an empty selection only shows the formatted
                // minimum message.
                if (mSelectedImages.size() < min) {
                    Toast.makeText(ImagePicker_Mirror.this, String.format(getResources().getString(R.string.min_count_msg), min), Toast.LENGTH_SHORT).show();
                    return;

                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }


            }

        });

        findViewById(R.id.icon_toolbar).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {


                // Inside a folder this goes back to the folder list; from the folder list it
                // closes the picker.
                if (galleryFragment.needRefreshing()) {
                    galleryFragment.refreshGallery();

                } else {
                    finish();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {

        if (galleryFragment.needRefreshing()) {
            galleryFragment.refreshGallery();
        } else {
            super.onBackPressed();
        }

    }


    private void setSelectedPhotoRecyclerView() {
        LinearLayoutManager heroLayoutManager = new LinearLayoutManager(this);
        heroLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_selected_photos.setLayoutManager(heroLayoutManager);
        rc_selected_photos.addItemDecoration(new SpacesItem_Mirror(Util.dpToPx(this, 5), 0));
        rc_selected_photos.setHasFixedSize(true);
        adapter_selectedPhoto = new Adapter_Items_Mirror(this);
        adapter_selectedPhoto.setAdapterListener(new Adapter_Items_Mirror.AdapterListener() {
            public void removeImage(Uri uri) {
                removeUri(uri);
            }
        });
        adapter_selectedPhoto.updateItems(mSelectedImages);
        rc_selected_photos.setAdapter(adapter_selectedPhoto);
        if (mSelectedImages.size() >= 1) {
            mSelectedImageEmptyMessage.setVisibility(View.GONE);
        }
    }

    public void addImage(Uri uri) {
        // Checks for equality: with max 3, the fourth add sees size 3 and is refused with a toast.
        if (mSelectedImages.size() == max) {
            Toast.makeText(this, String.format(getResources().getString(R.string.max_count_msg), max), Toast.LENGTH_SHORT).show();
            return;
        }
        mSelectedImages.add(uri);
        adapter_selectedPhoto.updateItems(mSelectedImages);
        if (mSelectedImages.size() >= 1) {
            mSelectedImageEmptyMessage.setVisibility(View.GONE);
        }
        // Scrolls to the last item, which is the one just added.
        rc_selected_photos.smoothScrollToPosition(adapter_selectedPhoto.getItemCount() - 1);
        updateCount();

    }

    public void removeUri(Uri uri) {
        // List.remove(Object) drops only the first equal Uri, and the gallery grid is then redrawn
        // so it reflects the shorter selection.
        mSelectedImages.remove(uri);
        adapter_selectedPhoto.updateItems(mSelectedImages);
        if (mSelectedImages.size() == 0) {

            mSelectedImageEmptyMessage.setVisibility(View.VISIBLE);
        }
        galleryFragment.mGalleryAdapter.notifyDataSetChanged();

        updateCount();
    }

    public boolean containsImage(Uri uri) {
        // Also shows an already-selected toast as a side effect, so callers need not report
        // duplicates themselves.
        boolean contains = mSelectedImages.contains(uri);
        if (contains) {
            Toast.makeText(this, getResources().getString(R.string.already_selcted), Toast.LENGTH_SHORT).show();
        }
        return contains;
    }

    private void updateCount() {
        txtCount.setText(mSelectedImages.size() + "/" + max);
    }


}
