/*
 * Hosts the picker's two grids: a folder list built from the device's PNG and JPEG images, and an
 * image grid for one folder. Tapping a folder loads that folder's Uris into a new gallery adapter
 * and swaps which list is visible. Tapping an image asks the host activity to add it. The folder
 * list's visibility is the only navigation state: needRefreshing reports when the image grid is
 * showing, and refreshGallery returns to the folders, which the activity relies on for its back
 * and toolbar handling.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryFrag_Mirror extends Fragment {
   public ImageGallery_Mirror mGalleryAdapter;
   public GalleryAdapter_Mirror mFolderAdapter;
    public ImagePicker_Mirror mActivity;

    ListView folderGridView;
    GridView galleryGridView;



    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_fragment_gallery, container, false);
        galleryGridView = view.findViewById(R.id.gallery_grid);
        folderGridView = view.findViewById(R.id.folder_grid);
        mFolderAdapter = new GalleryAdapter_Mirror(getActivity(), getImagesData(getActivity()));
        folderGridView.setAdapter(mFolderAdapter);
        // The cast means this fragment works only inside an ImagePicker_Mirror; any other host
        // throws ClassCastException here.
        mActivity = (ImagePicker_Mirror) getActivity();
        folderGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A fresh adapter is built on each folder tap and kept in a public field, so the
                // activity can redraw it when a selection is removed.
                mGalleryAdapter = new ImageGallery_Mirror(getActivity(), (List<Uri>) mFolderAdapter.getItem(position));
                galleryGridView.setAdapter(mGalleryAdapter);
                galleryGridView.setVisibility(View.VISIBLE);
                folderGridView.setVisibility(View.GONE);
            }
        });
        galleryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = mGalleryAdapter.getItem(position);
                // containsImage shows its own toast for a duplicate, so a picked Uri is added at
                // most once.
                if (!mActivity.containsImage(uri)) {
                    mActivity.addImage(uri);
                }
                mGalleryAdapter.notifyDataSetChanged();

            }
        });

        return view;
    }

    public void refreshGallery() {

        galleryGridView.setVisibility(View.GONE);
        folderGridView.setVisibility(View.VISIBLE);
    }


    public boolean needRefreshing() {
        return View.GONE == folderGridView.getVisibility();
    }


    public HashMap<String, List<Uri>> getImagesData(Context context) {
        HashMap<String, List<Uri>> imagesList = new HashMap<String, List<Uri>>();
        ContentResolver contentResolver = context.getContentResolver();
        // Reads only the file path and bucket name, keeps rows whose MIME type matches what the
        // system maps png and jpg to, and sorts them by title.
        Cursor imagesCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                MediaStore.Images.Media.MIME_TYPE + " IN(?,?)",
                new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("png"),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")},
                MediaStore.Images.Media.TITLE + " ASC");
        if (imagesCursor != null && imagesCursor.getCount() > 0) {

            while (imagesCursor.moveToNext()) {
                String path = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String bucketName = imagesCursor.getString(imagesCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // Capitalises the first letter, so a bucket named "camera" shows as "Camera"; null
                // and empty names all fall into the "" bucket.
                bucketName = TextUtils.isEmpty(bucketName) ? "" : bucketName.substring(0, 1).toUpperCase() + bucketName.substring(1);


                // Groups paths per bucket; within a bucket, the Uris keep the cursor's title
                // order.
                if (imagesList.containsKey(bucketName)) {
                    imagesList.get(bucketName).add(Uri.parse(path));

                } else {
                    List<Uri> list = new ArrayList<Uri>();
                    list.add(Uri.parse(path));
                    imagesList.put(bucketName, list);

                }


            }
        }
        if (imagesCursor != null) {
            imagesCursor.close();
        }
        return imagesList;
    }


}
