/*
 * The radius is a twelfth of the smaller side and the centres are 3 radii apart: on 48 by 48 the
 * radius is 4 and the centres sit at y 12, 24 and 36.
 */
package com.gardavia.applockvault.widget.actionview;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Three dots, one above the other.
 */
public class MoreAction extends Action {
  @Override
  public void draw(Canvas canvas, Paint paint, int width, int height) {
    float radius = Math.min(width, height) / 12F;
    for (int i = -1; i <= 1; i++) {
      canvas.drawCircle(width / 2F, height / 2F + i * 3 * radius, radius, paint);
    }
  }
}
