/*
 * Click handler that starts MainActivity from the TransaksiDownlineActivity it holds, building the
 * intent on the application context.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

// Listener tombol kembali ke MainActivity di TransaksiDownlineActivity.
class BackToMainClickListener2 implements View.OnClickListener {
    final TransaksiDownlineActivity activity;
    BackToMainClickListener2(TransaksiDownlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent carries no extras and no flags.
        Intent myIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(myIntent);
    }
}
