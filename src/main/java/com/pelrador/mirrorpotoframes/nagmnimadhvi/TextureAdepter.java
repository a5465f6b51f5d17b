/*
 * Lists ten texture thumbnails in a RecyclerView, and a tap blends the chosen texture over a base
 * bitmap. The mode string passed to the constructor selects the base image and the receivers. With
 * "F", the base is ImageFilter_Mirror.bitmap_ and only the hosting activity is told. Otherwise the
 * base is MainActivity_Mirror.chang_bitmap, and the mirror fragment, the activity and the shape
 * fragment are each given the result.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class TextureAdepter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Ordered texture_1 to texture_10; the click handler rebuilds the resource name from position
     * + 1, so this order must match the numbering.
     */
    public static int[] mirrorImageid = {R.drawable.texture_1, R.drawable.texture_2, R.drawable.texture_3,R.drawable.texture_4, R.drawable.texture_5,R.drawable.texture_6,R.drawable.texture_7, R.drawable.texture_8, R.drawable.texture_9,R.drawable.texture_10};
    LayoutInflater inflater;

    Activity context;
    FilterListener_Mirror onImageFilter,onImageFilter2,onImageFilterS;
    /**
     * Static, so it holds the last blended result across all adapter instances.
     */
    static Bitmap filtBitmap;
    String val;
    int[] images = mirrorImageid;
    String prefix = "texture_";
    public TextureAdepter(Activity context, String s) {
        this.context = context;
        val=s;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflater.inflate(R.layout.item1_mirror, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int i) {
        holder.imageView.setImageResource(images[i]);
        holder.imageView.setOnClickListener(clickListener);
        // The holder is stored as the tag so the single shared click listener can recover the
        // tapped position.
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The hosting activity must implement FilterListener_Mirror or this cast throws. A
            // null static fragment casts to null, which is why the shape fragment call below is
            // wrapped in a catch.
            onImageFilter2= (FilterListener_Mirror) context;
            onImageFilter=(FilterListener_Mirror) Mirror_Adepter.fragment;
            onImageFilterS=(FilterListener_Mirror) ShapeAdepter_Mirror.fragment;
            RecyclerViewHolder holder = (RecyclerViewHolder) view.getTag();
            int position = holder.getPosition();
            // Position 0 gives "texture_1", which is then looked up by name in this package's
            // drawables.
            String texture_name=prefix+String.valueOf(position+1);
            int textureId=context.getResources().getIdentifier(texture_name,"drawable",context.getPackageName());
            Bitmap texture= BitmapFactory.decodeResource(context.getResources(),textureId);

            // Only the exact string "F" picks the filter-screen branch; any other value takes the
            // mirror branch.
            if(val.equals("F")) {

                filtBitmap = MirrorConstant_Mirror.overlay(ImageFilter_Mirror.bitmap_, texture);
                onImageFilter2.onImageFilterChosenListener(filtBitmap);

            }else {
                filtBitmap=MirrorConstant_Mirror.overlay(MainActivity_Mirror.chang_bitmap,texture);
                onImageFilter.onImageFilterChosenListener(filtBitmap);
                onImageFilter2.onImageFilterChosenListener(filtBitmap);
                // A NullPointerException from this call, such as when no shape fragment is set, is
                // swallowed so the other two receivers still get the result.
                try {
                    onImageFilterS.onImageFilterChosenListener(filtBitmap);
                }catch (NullPointerException e){

                }
            }

        }
    };

}
