/*
 * Adapter for news rows. getView fills the id, title, excerpt and date from each string map, and
 * styles the title either as a show-more prompt or as a bold headline. It then sizes the row
 * picture and starts a download for it. Pictures come from serverUrl + "/images/news/" + the img
 * value. Each download runs in its own ImageLoadTask, which fetches and decodes the stream on a
 * worker thread and sets the bitmap back on the UI thread.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasarix.otoreport.library.setting;
import com.otoreport.anggacell.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class NewsListAdapter extends BaseAdapter {
    setting settings;
    private Activity activity;
    private ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater = null;

    public NewsListAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // settings provides serverUrl, the base address for every picture download.
        this.settings = new setting(activity.getApplicationContext());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View vi = view;
        // A recycled row arrives with the previous item's title styling, picture and picture size,
        // and all of these are set again below.
        if (view == null)
            vi = inflater.inflate(R.layout.listnews_row, null);

        TextView idnews = (TextView) vi.findViewById(R.id.idnews);
        TextView judul = (TextView) vi.findViewById(R.id.judul);
        TextView isi = (TextView) vi.findViewById(R.id.isi);
        TextView tanggal = (TextView) vi.findViewById(R.id.tanggal);
        ImageView gambar = (ImageView) vi.findViewById(R.id.img);

        HashMap<String, String> data = new HashMap<String, String>();
        // The map must contain "idnews" and "img", since equals is called on both values. The
        // excerpt shown comes from the isicrop key.
        data = items.get(position);
        idnews.setText(data.get("idnews"));
        isi.setText(data.get("isicrop"));
        tanggal.setText(data.get("tanggal"));
        judul.setText(data.get("judul"));

        // The show-more branch adds the centring rules and the headline branch removes them (value
        // 0), so a recycled row never keeps its old placement.
        if (data.get("idnews").equals("showmore")){
            judul.setGravity(Gravity.CENTER);
            judul.setTextColor(Color.parseColor("#f8981c"));
            judul.setTypeface(null, Typeface.NORMAL);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) judul.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            judul.setLayoutParams(layoutParams);
        } else {
            judul.setGravity(Gravity.NO_GRAVITY);
            judul.setTextColor(Color.parseColor("#ffffff"));
            judul.setTypeface(null, Typeface.BOLD);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) judul.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            judul.setLayoutParams(layoutParams);
        }

        LinearLayout.LayoutParams imgLayoutParam;
        // The row's picture name: a download that ends after the row shows another item is dropped.
        gambar.setTag(data.get("img"));
        // A non-empty name starts a new task for every getView call. The 200x200 pixel size with
        // 10-pixel side margins applies at once, before the bitmap arrives.
        if (!data.get("img").equals("")) {
            new ImageLoadTask(gambar).execute(settings.serverUrl+"/images/news/" + data.get("img"));
            imgLayoutParam = new LinearLayout.LayoutParams(200,200);
            imgLayoutParam.setMargins(10,0,10,0);
        } else {
            // For an empty name, all three setters clear any image a recycled row still shows, and
            // the 0x0 size removes the picture from the layout.
            gambar.setImageResource(0);
            gambar.setImageDrawable(null);
            gambar.setImageBitmap(null);
            imgLayoutParam = new LinearLayout.LayoutParams(0,0);
            imgLayoutParam.setMargins(0,0,0,0);
        }
        gambar.setLayoutParams(imgLayoutParam);

        return vi;

    }
    /**
     * Downloads one image off the UI thread and sets it on the view given at construction, unless
     * the view shows another picture by then.
     */
    private class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;
        Object picture;

        public ImageLoadTask(ImageView imageView){
            this.imageView = imageView;
            // The tag is read on the UI thread when the task is created. It records which picture
            // this download belongs to, and is never null, because a task is only started after a
            // non-empty name has been set as the tag.
            this.picture = imageView.getTag();
        }

        /** The system calls this to perform work in a worker thread and
         * delivers it the parameters given to AsyncTask.execute() */
        protected Bitmap doInBackground(String...urls) {

            String urlDisplay = urls[0];
            Bitmap mIcon = null;
            try {
                // On any exception the error is logged and null is returned. decodeStream also
                // returns null for data it cannot decode.
                InputStream in = new URL(urlDisplay).openStream();
                mIcon = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon;

        }

        /** The system calls this to perform work in the UI thread and delivers
         * the result from doInBackground() */
        protected void onPostExecute(Bitmap result) {
            // When the tags still match, a null result from a failed download clears the view
            // rather than leaving the old image.
            if (picture.equals(imageView.getTag())) {
                imageView.setImageBitmap(result);
            }
        }
    }
}
