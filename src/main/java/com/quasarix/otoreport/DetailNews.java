// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;

public class DetailNews extends Activity {
}
