/*
 * Feeds an AdapterView with image Uris, drawing each as a thumbnail that is dimmed to half opacity
 * while ImagePicker_Mirror.mSelectedImages holds its Uri.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class ImageGallery_Mirror extends BaseAdapter {
    private Context mContext;
    private List<Uri> images;

    public ImageGallery_Mirror(Context c, List<Uri> images) {
        mContext = c;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Uri getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gallery_item_mirror, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        Uri uri = getItem(position);
        imageView.setImageURI(uri);
        // Set on every call, so a recycled view never keeps the previous image's dimming or full
        // opacity.
        imageView.setAlpha(ImagePicker_Mirror.mSelectedImages.contains(uri) ? 0.5f : 1f);
        return convertView;
    }
}
