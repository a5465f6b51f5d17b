/*
 * Lists twenty mirror thumbnails in a RecyclerView. A tap swaps the activity's display container
 * to a left or right mirror fragment. The tapped position picks the fragment class and a one-based
 * id, and both are kept in static fields. The activity is then told through
 * GetClickShapListener.onclick(1) before the fragment transaction runs.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ShapeAdepter_Mirror extends RecyclerView.Adapter<RecyclerViewHolder> {
    GetClickShapListener getClickShapListener;

    LayoutInflater inflater;

    Activity context;
    /**
     * Static, so it keeps the last chosen id beyond this adapter's lifetime.
     */
    public static String frag;
    public static Fragment fragment;
    /**
     * Item count and thumbnail order come from this array. Position n shows the (n+1)th drawable.
     */
    public static int[] mirrorImageid={
            R.drawable.mirror_1,
            R.drawable.mirror_2,
            R.drawable.mirror_3,
            R.drawable.mirror_4,
            R.drawable.mirror_5,
            R.drawable.mirror_6,
            R.drawable.mirror_7,
            R.drawable.mirror_8,
            R.drawable.mirror_9,
            R.drawable.mirror_10,
            R.drawable.mirror_11,
            R.drawable.mirror_12,
            R.drawable.mirror_13,
            R.drawable.mirror_14,
            R.drawable.mirror_15,
            R.drawable.mirror_16,
            R.drawable.mirror_17,
            R.drawable.mirror_18,
            R.drawable.mirror_19,
            R.drawable.mirror_20
    };
    public ShapeAdepter_Mirror(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The Activity must implement GetClickShapListener, or this cast throws
        // ClassCastException.
        getClickShapListener=(GetClickShapListener)context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflater.inflate(R.layout.item_mirror2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        holder.imageView.setImageResource(mirrorImageid[position]);
        holder.imageView.setOnClickListener(clickListener);
        // The tag lets the one shared clickListener find which row was tapped.
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return mirrorImageid.length;
    }
    /**
     * Even positions pick FragmentLeft_Mirror and odd ones pick FragmentRight_Mirror. frag becomes
     * the position plus one as text; position 4 gives FragmentLeft_Mirror and "5". Any position
     * outside 0 to 19 leaves the earlier static values as they were.
     */
    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view ) {
            RecyclerViewHolder holder = (RecyclerViewHolder) view.getTag();
            int pos = holder.getPosition();
            if(pos==0){
                fragment = new  FragmentLeft_Mirror();
                frag="1";
            }
            else if(pos==1) {
                fragment = new FragmentRight_Mirror();
                frag="2";

            }
            else if(pos==2){
                fragment = new  FragmentLeft_Mirror();
                frag="3";
            }
            else if(pos==3){
                fragment = new FragmentRight_Mirror();
                frag="4";
            }
            else if(pos==4) {
                fragment = new FragmentLeft_Mirror();
                frag="5";
            }
            else if(pos==5){
                fragment = new FragmentRight_Mirror();
                frag="6";
            }
            else if(pos==6){
                fragment = new FragmentLeft_Mirror();
                frag="7";
            }
            else if(pos==7) {
                fragment = new FragmentRight_Mirror();
                frag="8";
            }
            else if(pos==8) {
                fragment = new FragmentLeft_Mirror();
                frag="9";
            }
            else if(pos==9){
                fragment = new FragmentRight_Mirror();
                frag="10";
            }
            else if(pos==10){
                fragment = new FragmentLeft_Mirror();
                frag="11";
            }
            else if(pos==11) {
                fragment = new FragmentRight_Mirror();
                frag="12";
            }
            else if(pos==12){
                fragment = new FragmentLeft_Mirror();
                frag="13";
            }
            else if(pos==13) {
                fragment = new FragmentRight_Mirror();
                frag="14";
            }
            else if(pos==14){
                fragment = new FragmentLeft_Mirror();
                frag="15";
            }
            else if(pos==15) {
                fragment = new FragmentRight_Mirror();
                frag="16";
            }
            else if(pos==16){
                fragment = new FragmentLeft_Mirror();
                frag="17";
            }
            else if(pos==17) {
                fragment = new FragmentRight_Mirror();
                frag="18";
            }
            else if(pos==18){
                fragment = new FragmentLeft_Mirror();
                frag="19";
            }
            else if(pos==19) {
                fragment = new FragmentRight_Mirror();
                frag="20";
            }
            // The activity is told before the transaction is built, so the new fragment is not yet
            // in place when onclick runs.
            getClickShapListener.onclick(1);
            FragmentManager fragmentManager = context.getFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in R.id.displayF_Fragment and adds the new one.
            fragmentTransaction.replace(R.id.displayF_Fragment   , fragment);
            // commit only schedules the change, so the new fragment is added after this handler
            // returns.
            fragmentTransaction.commit(); // save the changes

        }
    };


}
