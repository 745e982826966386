/*
 * Binds a list of string maps to inbox rows. Each map supplies idinbox, pesan, tanggal and status,
 * and getView fills the row's text views, splits tanggal into sender and date, and styles the
 * status text and row background. A row whose idinbox is "showmore" is drawn as a centered orange
 * prompt instead of a status row. Views are recycled, so every property the prompt branch sets is
 * also set by the other branch.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

public class InboxListAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Held as passed in; getCount reads its size on each call, so rows added to this list appear
     * after notifyDataSetChanged.
     */
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater = null;

    public InboxListAdapter(Activity a,
                            ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Tests the low bit: position 3 gives 3 & 1 = 1 (odd), position 4 gives 0 (even).
     */
    boolean isOddRow(int position) {

        return (position & 1) != 0;
    }

    @Override
    public int getCount() {
        return data.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            // A recycled row keeps whatever styling it was last given, which is why each branch
            // below sets all of it again.
            vi = inflater.inflate(R.layout.daftarkanagen_row, null);
        }

        TextView idinbox = vi.findViewById(R.id.idinbox);
        TextView pesan = vi.findViewById(R.id.pesan);
        TextView tanggal = vi.findViewById(R.id.tanggal);
        TextView pengirim = vi.findViewById(R.id.pengirim);
        TextView status = vi.findViewById(R.id.status);
        View rl = vi.findViewById(R.id.parentlist);
        rl.setPadding(rl.getPaddingLeft(), rl.getPaddingTop(), rl.getPaddingRight(), rl.getPaddingBottom());
        HashMap<String, String> product = new HashMap<String, String>();
        product = data.get(position);
        idinbox.setText(product.get("idinbox"));
        pesan.setText(product.get("pesan"));
        String tanggalbaru = product.get("tanggal");
        // The pipe is escaped because split takes a regex. "A | B" gives sender "A" and date "B";
        // text without a pipe becomes the date alone and hides the sender view.
        String[] foo = tanggalbaru.split("\\|");
        String sengon = "";
        String tgl = "";
        if (foo.length > 1) {
            sengon = foo[0].trim();
            tgl = foo[1].trim();
            pengirim.setVisibility(View.VISIBLE);
        } else {
            pengirim.setVisibility(View.GONE);
            tgl = foo[0].trim();
            sengon = "";
        }
        tanggal.setText(tgl);
        pengirim.setText(sengon);

        // Zero clears any background left on a recycled row; only even-indexed successful rows and
        // all failed rows get a drawable.
        int bgd = 0;

        RelativeLayout.LayoutParams params = null;
        if (product.get("idinbox").equals("showmore")) {
            float pixels = 17;
            status.setTextSize(pixels);
            status.setText(product.get("status"));
            status.setGravity(Gravity.CENTER);
            status.setTextColor(Color.parseColor("#f8981c"));
            status.setTypeface(null, Typeface.NORMAL);
            params = (RelativeLayout.LayoutParams) status.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            // Only "20" and "21" count as success; any other value, including an empty one, is
            // shown as failure. A null status throws here.
            if (product.get("status").equals("20") || product.get("status").equals("21")) {

                status.setText(R.string.berhasil);
                status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
                if (!isOddRow(position)) {
                    bgd = R.drawable.bgrow;
                }
            } else {
                status.setText(R.string.gagal);
                status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
                bgd = R.drawable.gagal;
            }

            status.setTextSize(14);
            status.setGravity(Gravity.NO_GRAVITY);
            status.setTypeface(null, Typeface.BOLD);
            params = (RelativeLayout.LayoutParams) status.getLayoutParams();
            // Passing 0 as the anchor removes the centering rules a recycled prompt row may have
            // added.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        }
        rl.setBackgroundResource(bgd);
        status.setLayoutParams(params);
        return vi;
    }
}
