/*
 * Spinner selection handler for PriceListActivity that rebuilds the price list each time an
 * operator is picked. It reads the product array under key "0101" of the JSON given at
 * construction and keeps the products whose "kode_operator" equals the chosen operator name, or
 * all of them when the item id is 0 or less. Each kept product becomes a map with a computed Open
 * or Close status, and the result is shown through a new PriceListAdapter on the activity's list
 * view.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OperatorSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * arr holds operator names in item-id order: item id n maps to arr index n-1.
     */
    OperatorSelectedListener(PriceListActivity activity, ArrayList arr, JSONObject json) {
        this.activity=activity;
        this.arr = arr;
        this.json = json;
    }

    final PriceListActivity activity;
    final ArrayList arr;
    final JSONObject json;


    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<HashMap<String, String>> dataproduk = new ArrayList<HashMap<String, String>>();
        // The selected item's id, not its position, picks the operator; e.g. id 3 reads
        // arr.get(2), while id 0 applies no filter.
        int idposisi = activity.operatorAdapter.getItem(position).getId();
        String namaoperator = "";
        // Ids must stay within 1 to arr.size(); a larger one throws IndexOutOfBoundsException
        // here, outside the try.
        if(idposisi>0){namaoperator = (String) arr.get(idposisi-1);}
        ArrayList<String> kodeoperator = new ArrayList<String>();
        ArrayList<String> namaproduk = new ArrayList<String>();
        try {
            // getJSONArray throws when "0101" is absent, which lands in the catch and leaves the
            // list empty.
            JSONArray jsonArray = json.getJSONArray("0101");
            if(jsonArray.length()>0){
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objching = jsonArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    // Both branches build the same map; the operator test only decides whether a
                    // product is included.
                    if(idposisi>0){
                        if(namaoperator.equals(objching.getString("kode_operator"))){
                            map.put("itemId", objching.getString("kode"));
                            map.put("kodeproduk", objching.getString("kode"));
                            map.put("operator", objching.getString("bnama"));
                            map.put("keterangan", objching.getString("nama"));
                            map.put("harga", objching.getString("harga_jual"));
                            String status = "Open";
                            // A product is "Close" if any of bgangguan, bkosong, gangguan or
                            // kosong equals "1", and "Open" otherwise.
                            if(objching.getString("bgangguan").equals("1") || objching.getString("bkosong").equals("1") || objching.getString("gangguan").equals("1") || objching.getString("kosong").equals("1")){
                                status = "Close";
                            }
                            map.put("status", status);
                            dataproduk.add(map);
                        }
                    }else{
                        map.put("itemId", objching.getString("kode"));
                        map.put("kodeproduk", objching.getString("kode"));
                        map.put("operator", objching.getString("bnama"));
                        map.put("keterangan", objching.getString("nama"));
                        map.put("harga", objching.getString("harga_jual"));
                        String status = "Open";
                        if(objching.getString("bgangguan").equals("1") || objching.getString("bkosong").equals("1") || objching.getString("gangguan").equals("1") || objching.getString("kosong").equals("1")){
                            status = "Close";
                        }
                        map.put("status", status);
                        dataproduk.add(map);
                    }
                }
            }
        } catch (JSONException e1) {
            // A missing field in any product ends the loop, but products already added are still
            // shown.
            e1.printStackTrace();
        }

        activity.listView = (ListView) activity.findViewById(R.id.list);
        // The adapter is replaced rather than updated, so each selection builds a whole new list.
        activity.listAdapter = new PriceListAdapter(activity, dataproduk);
        activity.listView.setAdapter(activity.listAdapter);
    }

    /**
     * With nothing selected the previous list stays as it was.
     */
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
