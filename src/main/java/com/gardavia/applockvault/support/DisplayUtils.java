package com.gardavia.applockvault.support;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtils {
  public static float applyDp(Context context, float dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }
}
