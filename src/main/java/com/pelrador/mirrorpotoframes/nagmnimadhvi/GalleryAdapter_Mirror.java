/*
 * Backs the folder list of the image picker: it takes a map from folder name to image Uris, copies
 * and sorts the names once, and renders one row per folder with the folder name and how many
 * images it holds. A row position indexes the sorted name list, and that name then keys into the
 * map, so getItem and getView both resolve a position through foldersName.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GalleryAdapter_Mirror extends BaseAdapter {
    private Context mContext;
    /**
     * Sorted copy of the map's keys, taken in the constructor; a key added to the map later never
     * gets a row.
     */
    List<String> foldersName = null;

    HashMap<String, List<Uri>> hashMap = null;


    public GalleryAdapter_Mirror(Context c, HashMap<String, List<Uri>> hashMap) {
        mContext = c;
        this.hashMap = hashMap;
        foldersName = new ArrayList<>(hashMap.keySet());
        sortAlphabets(foldersName);
    }


    @Override
    public int getCount() {
        return foldersName.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the folder's List<Uri> typed as Object, so callers cast it back.
        return hashMap.get(foldersName.get(position));
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and looks up the child views only for a fresh row; a recycled row reuses the
        // holder stored as its tag.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.folder_grid_mirror, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.grid_image);
            viewHolder.txtView = (TextView) convertView.findViewById(R.id.grid_text);
            viewHolder.txtCount = (TextView) convertView.findViewById(R.id.grid_text_count);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String folderName = foldersName.get(position);
        viewHolder.txtView.setText(folderName);
        List<Uri> folderImages = hashMap.get(folderName);
        viewHolder.txtCount.setText(String.valueOf(folderImages.size()));


        return convertView;

    }

    private void sortAlphabets(List<String> array) {

        // Uses natural String order, which is case-sensitive: uppercase letters sort before
        // lowercase, and an empty name comes first, e.g. "Screenshots", "Camera", "" becomes "",
        // "Camera", "Screenshots".
        Collections.sort(array);

    }


    public class ViewHolder {
        ImageView imageView;
        TextView txtView, txtCount;
    }

}
