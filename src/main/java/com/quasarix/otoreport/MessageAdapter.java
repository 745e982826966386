/*
 * List adapter that renders each HashMap in items as a chat-style row from the komplencso_row
 * layout. Rows whose "iddata" is "showmore" become a single centered title label with the message
 * content hidden; all other rows show a message bubble whose background, failure marker and side
 * depend on "jenis" and "status". Rows are reused through convertView, so both branches set the
 * visibility of the title and content blocks every time.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Each map needs "iddata"; non-"showmore" rows also need "jenis", and rows whose jenis is not
     * "outbox" need "status", or the equals calls below throw NullPointerException.
     */
    private ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater = null;

    public MessageAdapter(Activity act, ArrayList<HashMap<String, String>> items){
        activity=act;
        this.items=items;
        // The inflater is fetched once here and reused for every new row.
        inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount(){
        return items.size();
    }

    /**
     * getItem returns the position as an Integer, not the map; callers that need row data must
     * read items directly.
     */
    public Object getItem(int position){
        return position;
    }

    public long getItemId(int position){
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent){
        View vi = convertView;
        // A recycled row keeps the layout params and visibility from its last use, which is why
        // every path below sets them again.
        if (convertView == null) vi = inflater.inflate(R.layout.komplencso_row, null);

        TextView idpesan = (TextView) vi.findViewById(R.id.idpesan); // id pesan
        TextView tgl = (TextView) vi.findViewById(R.id.infotgl); // tanggal
        TextView pesan = (TextView) vi.findViewById(R.id.isipesan); // isi pesan
        TextView txt = (TextView) vi.findViewById(R.id.title);
        LinearLayout linearLayout1 = (LinearLayout) vi.findViewById(R.id.content);
        LinearLayout linearLayout2 = (LinearLayout) vi.findViewById(R.id.pesan);

        // The new map is replaced immediately by the stored one, so the stored map itself is what
        // gets read.
        HashMap<String, String> seritem = new HashMap<String, String>();
        seritem = items.get(position);


        // These three fields are filled for every row, including "showmore" rows.
        idpesan.setText(seritem.get("iddata"));
        tgl.setText(seritem.get("tgl"));
        pesan.setText(seritem.get("pesan"));

        // For a "showmore" row the label text comes from "kode" and the content block is hidden.
        if(seritem.get("iddata").equals("showmore")){
            txt.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            txt.setText(seritem.get("kode"));
            txt.setTextColor(Color.parseColor("#f8981c"));
            txt.setTypeface(null, Typeface.NORMAL);

            // addRule edits the title's existing params object, so a reused view keeps these
            // centering rules.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txt.getLayoutParams();
            params.addRule( RelativeLayout.CENTER_HORIZONTAL);
            params.addRule( RelativeLayout.CENTER_VERTICAL);
            txt.setLayoutParams(params);

            txt.setVisibility(View.VISIBLE);
            linearLayout1.setVisibility(View.GONE);
        }else{
            txt.setVisibility(View.GONE);
            linearLayout1.setVisibility(View.VISIBLE);

            int textalign = Gravity.LEFT;
            RelativeLayout.LayoutParams layoutParams2;

            // "outbox" rows get out_message_bg on the left with no failure marker; any other jenis
            // takes the right-hand branch.
            if(seritem.get("jenis").equals("outbox")){
                LinearLayout llgagal = (LinearLayout)vi.findViewById(R.id.layoutfailed);

                llgagal.setVisibility(View.GONE);
                linearLayout2.setBackgroundResource(R.drawable.out_message_bg);
                textalign = Gravity.LEFT;

                // align message bubble to the left
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout2.getLayoutParams();
                layoutParams.gravity = Gravity.LEFT;
                linearLayout2.setLayoutParams(layoutParams);

                layoutParams2 = (RelativeLayout.LayoutParams) linearLayout1.getLayoutParams();
                // Passing 0 clears the opposite rule; without it a recycled row could carry both
                // ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT and stretch across the parent.
                layoutParams2.addRule( RelativeLayout.ALIGN_PARENT_RIGHT, 0 );
                layoutParams2.addRule( RelativeLayout.ALIGN_PARENT_LEFT );

            }else{
                // Status "9" selects failed_message_bg and shows layoutfailed; any other status
                // gets in_message_bg and hides it.
                if(seritem.get("status").equals("9")){
                    // gagal kirim
                    linearLayout2.setBackgroundResource(R.drawable.failed_message_bg);
                    LinearLayout llgagal = (LinearLayout)vi.findViewById(R.id.layoutfailed);

                    llgagal.setVisibility(View.VISIBLE);

                }else{
                    linearLayout2.setBackgroundResource(R.drawable.in_message_bg);
                    LinearLayout llgagal = (LinearLayout)vi.findViewById(R.id.layoutfailed);
                    llgagal.setVisibility(View.GONE);
                }
                // textalign carries the bubble's side down to the date and message text, e.g.
                // RIGHT for a row that is not "outbox".
                textalign = Gravity.RIGHT;

                // align message bubble to the right
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout2.getLayoutParams();
                layoutParams.gravity = Gravity.RIGHT;
                linearLayout2.setLayoutParams(layoutParams);

                layoutParams2 = (RelativeLayout.LayoutParams) linearLayout1.getLayoutParams();
                layoutParams2.addRule( RelativeLayout.ALIGN_PARENT_LEFT, 0 );
                layoutParams2.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );

            }
            // Setting the params again makes the view request a new layout with the changed rules.
            linearLayout1.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) tgl.getLayoutParams();
            layoutParams3.gravity = textalign;
            tgl.setLayoutParams(layoutParams3);

            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) pesan.getLayoutParams();
            layoutParams4.gravity = textalign;
            pesan.setLayoutParams(layoutParams4);
        }

        return vi;
    }
}
