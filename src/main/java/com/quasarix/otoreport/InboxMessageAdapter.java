/*
 * Supplies rows for the inbox list from a list of string maps. It inflates listinbox_row only when
 * there is no recycled view, and restyles the row on every call. A row whose iddata is "showmore"
 * becomes a centered title. Every other row is a message bubble whose side, background and text
 * alignment follow the jenis and status keys.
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

public class InboxMessageAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Every map needs iddata, tgl, pesan and kode. Message rows also need jenis, and rows whose
	 * jenis is not "outbox" need status, because getView calls equals on these values.
	 */
	private ArrayList<HashMap<String, String>> items;
	private LayoutInflater inflater=null;

	public InboxMessageAdapter(Activity activity, ArrayList<HashMap<String, String>> items){
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount(){
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself, not the row's map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		// Inflate the Layout
		View vi = convertView;
		// A recycled view keeps the visibility, background and layout rules of its previous row.
		// That is why each branch below sets title and content visibility again.
		if (vi == null){
			vi = inflater.inflate(R.layout.listinbox_row, null);
		}

		// get all available views
		TextView idpesan = (TextView) vi.findViewById(R.id.idpesan);
		TextView infotgl = (TextView) vi.findViewById(R.id.infotgl);
		TextView isipesan = (TextView) vi.findViewById(R.id.isipesan);
		TextView title = (TextView) vi.findViewById(R.id.title);
		LinearLayout content = (LinearLayout) vi.findViewById(R.id.content);
		LinearLayout pesan = (LinearLayout) vi.findViewById(R.id.pesan);
		LinearLayout.LayoutParams layoutParams;
		RelativeLayout.LayoutParams layoutParams2;

		// The freshly created map is replaced at once by the list entry, which is what the row
		// reads.
		HashMap<String, String> opinions = new HashMap<String, String>();
		opinions = items.get(position);

		// get only the data we need
		idpesan.setText(opinions.get("iddata"));
		infotgl.setText(opinions.get("tgl"));
		isipesan.setText(opinions.get("pesan"));

		// the "show more" row only shows its centered title
		if (opinions.get("iddata").equals("showmore")){
			title.setGravity(Gravity.CENTER);
			title.setText(opinions.get("kode"));
			title.setGravity(Gravity.CENTER);
			title.setTextColor(Color.parseColor("#f8981c"));
			title.setTypeface(null, Typeface.NORMAL);
			layoutParams2 = (RelativeLayout.LayoutParams) title.getLayoutParams();
			layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
			title.setLayoutParams(layoutParams2);
			title.setVisibility(View.VISIBLE);
			content.setVisibility(View.GONE);
		} else {
			title.setVisibility(View.GONE);
			content.setVisibility(View.VISIBLE);

			// Left is kept for outbox rows and switched to right for inbox rows. The final value
			// aligns both the date and the message text.
			int gravity = Gravity.LEFT;
			if (opinions.get("jenis").equals("outbox")){
				LinearLayout layoutfailed = (LinearLayout) vi.findViewById(R.id.layoutfailed);
				layoutfailed.setVisibility(View.GONE);

				pesan.setBackgroundResource(R.drawable.out_message_bg);
				layoutParams = (LinearLayout.LayoutParams) pesan.getLayoutParams();
				layoutParams.gravity = Gravity.LEFT;
				pesan.setLayoutParams(layoutParams);

				layoutParams2 = (RelativeLayout.LayoutParams) content.getLayoutParams();
				// A rule value of 0 removes ALIGN_PARENT_RIGHT, which a recycled inbox row may
				// have left set. Without this, both opposite rules would stay on the same params.
				layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else {
				// if the message is failed to be sent, then show failed information
				if (opinions.get("status").equals("9")){
					pesan.setBackgroundResource(R.drawable.failed_message_bg);
					LinearLayout layoutfailed = (LinearLayout) vi.findViewById(R.id.layoutfailed);
					layoutfailed.setVisibility(View.VISIBLE);
				} else {
					pesan.setBackgroundResource(R.drawable.in_message_bg);
					LinearLayout layoutfailed = (LinearLayout) vi.findViewById(R.id.layoutfailed);
					layoutfailed.setVisibility(View.GONE);
				}
				layoutParams = (LinearLayout.LayoutParams) pesan.getLayoutParams();
				layoutParams.gravity = Gravity.RIGHT;
				pesan.setLayoutParams(layoutParams);

				gravity = Gravity.RIGHT;
				layoutParams2 = (RelativeLayout.LayoutParams) content.getLayoutParams();
				// Example: a view first used for an outbox row and then reused for an inbox row.
				// This pass clears LEFT and adds RIGHT, so the bubble moves to the right edge.
				layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
				layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			// Applies whichever RelativeLayout params the branch changed. Both the outbox and
			// inbox branches assign layoutParams2 before this line.
			content.setLayoutParams(layoutParams2);

			layoutParams = (LinearLayout.LayoutParams) infotgl.getLayoutParams();
			layoutParams.gravity = gravity;
			infotgl.setLayoutParams(layoutParams);

			layoutParams = (LinearLayout.LayoutParams) isipesan.getLayoutParams();
			layoutParams.gravity = gravity;
			isipesan.setLayoutParams(layoutParams);
		}

		return vi;
	}
}
