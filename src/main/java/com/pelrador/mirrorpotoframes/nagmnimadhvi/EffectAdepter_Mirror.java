/*
 * Shows a fixed list of 25 effect thumbnails and, when one is tapped, filters the adapter's bitmap
 * on a background thread with the GPUImage filter tied to that position. A click reads up to three
 * FilterListener_Mirror targets: the static fragment fields of Mirror_Adepter and
 * ShapeAdepter_Mirror, and the hosting Activity. It then starts a LongOperation task with the
 * position as a string. The flag field lets only one task run at a time. The static
 * Mirror_Functionality.progressBar is shown before filtering and hidden once the result has been
 * handed to the listeners.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;

public class EffectAdepter_Mirror extends RecyclerView.Adapter<RecyclerViewHolder> {

    Activity context;
    /**
     * Source image for every filter run; the filtered output is the bitmap GPUImage returns, which
     * is what the listeners receive.
     */
    public Bitmap bitmap;
    LayoutInflater inflater;
    /**
     * These are assigned on each click, not in the constructor, so a tap uses whatever fragment
     * the static fields hold at that moment.
     */
    FilterListener_Mirror onImageFilter, onImageFilter2, onImageFilterS;

    /**
     * True when no filter task is running; onClick clears it and onPostExecute sets it again, so
     * taps made while filtering are ignored.
     */
    boolean flag = true;

    public EffectAdepter_Mirror(Activity context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new RecyclerViewHolder(inflater.inflate(R.layout.item_mirror2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The adapter position indexes mirrorImageid directly; getItemCount returns that array's
        // length, so the index stays in range.
        holder.imageView.setImageResource(mirrorImageid[position]);
        holder.imageView.setOnClickListener(clickListener);
        // Storing the holder as the tag lets the one shared clickListener find which row was
        // tapped.
        holder.imageView.setTag(holder);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null static field casts to null without error, but an object that does not
            // implement FilterListener_Mirror throws ClassCastException here.
            onImageFilter = (FilterListener_Mirror) Mirror_Adepter.fragment;
            onImageFilterS = (FilterListener_Mirror) ShapeAdepter_Mirror.fragment;
            onImageFilter2 = (FilterListener_Mirror) context;
            RecyclerViewHolder holder = (RecyclerViewHolder) v.getTag();
            // Only the first tap starts a task; the flag is cleared before execute so a second tap
            // cannot start another one.
            if (flag) {
                flag = false;
                int position = holder.getPosition();
                // The position is passed as its decimal string; for example, the third thumbnail
                // is position 2, sent as "2", which selects the contrast branch.
                new LongOperation().execute(String.valueOf(position));
            }
        }
    };

    @Override
    public int getItemCount()
    {
        return mirrorImageid.length;
    }
    /**
     * Entry i is the thumbnail for the filter branch "i" in doInBackground, so reordering or
     * adding entries also means changing that chain.
     */
    public static int mirrorImageid[] =
            {R.drawable.e1s, R.drawable.e2s, R.drawable.e3s,
                    R.drawable.e4s, R.drawable.e5s, R.drawable.e6s,
                    R.drawable.e7s, R.drawable.e8s, R.drawable.e9s,
                    R.drawable.e10s, R.drawable.e11s, R.drawable.e12s,R.drawable.e13s,
                    R.drawable.e14s, R.drawable.e15s, R.drawable.e16s,
                    R.drawable.e17s, R.drawable.e18s, R.drawable.e19s,
                    R.drawable.e20s, R.drawable.e21s, R.drawable.e22s,
                    R.drawable.e23s, R.drawable.e24s, R.drawable.e25s};




    /**
     * AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
     * worker thread, so the progress bar and listener calls stay on the UI thread.
     */
    private class LongOperation extends AsyncTask<String, Void, Bitmap> {

        /**
         * Stays null if the position string matches no branch, and that null is then returned.
         */
        private Bitmap filtBitmap = null;

        @Override
        public void onPreExecute() {
            Mirror_Functionality.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap doInBackground(String... params) {
            // A new GPUImage is built for each run, so no filter from an earlier tap carries over.
            GPUImage mGPUImage = new GPUImage(context);
            // The branches cover "0" through "24", one for each of the 25 thumbnails. Most
            // branches set a filter with default parameters and render the source bitmap once.
            if (params[0].equals("0")) {
                mGPUImage.setFilter(new GPUImagePixelationFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("1")) {
                mGPUImage.setFilter(new GPUImageColorInvertFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("2")) {
                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
                mGPUImage.setFilter(contrastFilter);
                // The filter is set first and then tuned through FilterAdjuster with 75 before
                // rendering, so the rendered bitmap uses the tuned value instead of the filter's
                // default.
                GPUImageFilter_Mirror.FilterAdjuster adjuster = new GPUImageFilter_Mirror.FilterAdjuster(contrastFilter);
                adjuster.adjust(75);
                mGPUImage.requestRender();
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("3")) {
                // Positions 3 and 4 both use a hue filter; 3 keeps its default and 4 is adjusted
                // with 77.
                mGPUImage.setFilter(new GPUImageHueFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("4")) {
                GPUImageHueFilter hueFilter = new GPUImageHueFilter();
                mGPUImage.setFilter(hueFilter);
                GPUImageFilter_Mirror.FilterAdjuster adjuster = new GPUImageFilter_Mirror.FilterAdjuster(hueFilter);
                adjuster.adjust(77);
                mGPUImage.requestRender();
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("5")) {
                mGPUImage.setFilter(new GPUImageGammaFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("6")) {
                mGPUImage.setFilter(new GPUImageSepiaFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("7")) {
                mGPUImage.setFilter(new GPUImageGrayscaleFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("8")) {
                mGPUImage.setFilter(new GPUImageSharpenFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("9")) {
                mGPUImage.setFilter(new GPUImageSobelEdgeDetection());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("10")) {
                mGPUImage.setFilter(new GPUImageEmbossFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("11")) {
                mGPUImage.setFilter(new GPUImagePosterizeFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("12")) {
                mGPUImage.setFilter(new GPUImageMonochromeFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("13")) {
                GPUImageRGBFilter rgbFilter = new GPUImageRGBFilter();
                mGPUImage.setFilter(rgbFilter);
                GPUImageFilter_Mirror.FilterAdjuster adjuster = new GPUImageFilter_Mirror.FilterAdjuster(rgbFilter);
                // The RGB filter is tuned with 25 through the same adjust-then-render sequence as
                // the contrast and hue branches.
                adjuster.adjust(25);
                mGPUImage.requestRender();
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("14")) {
                mGPUImage.setFilter(new GPUImageToneCurveFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("15")) {
                GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                // The lookup filter needs its table image, decoded from R.drawable.lookup, before
                // it is set and rendered.
                lookupFilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup));
                mGPUImage.setFilter(lookupFilter);
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("16")) {
                mGPUImage.setFilter(new GPUImageCGAColorspaceFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("17")) {
                mGPUImage.setFilter(new GPUImageDilationFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("18")) {
                mGPUImage.setFilter(new GPUImageKuwaharaFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("19")) {
                mGPUImage.setFilter(new GPUImageSketchFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("20")) {
                mGPUImage.setFilter(new GPUImageToonFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("21")) {
                mGPUImage.setFilter(new GPUImageSmoothToonFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("22")) {
                mGPUImage.setFilter(new GPUImageHalftoneFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("23")) {
                mGPUImage.setFilter(new GPUImageLaplacianFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            } else if (params[0].equals("24")) {
                mGPUImage.setFilter(new GPUImageFalseColorFilter());
                filtBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
            }
            // This is the value onPostExecute passes to the listeners.
            return filtBitmap;
        }

        @Override
        public void onPostExecute(Bitmap results) {
            // Listeners are called in this order: the Mirror_Adepter fragment, then the Activity,
            // then the shape fragment.
            onImageFilter.onImageFilterChosenListener(results);
            onImageFilter2.onImageFilterChosenListener(results);

            try {
                // This call comes last, so the NullPointerException it can raise is caught only
                // after the first two listeners already have the result.
                onImageFilterS.onImageFilterChosenListener(results);
            } catch (NullPointerException e) {
                // the shape listener may not be set
            }
            // The progress bar is hidden and the flag reset only after delivery, so a new task can
            // begin only after the previous result has reached the listeners.
            Mirror_Functionality.progressBar.setVisibility(View.GONE);
            flag = true;
        }

    }


}
