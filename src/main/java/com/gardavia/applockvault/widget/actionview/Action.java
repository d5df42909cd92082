/*
 * Subclasses paint with the given paint, whose colour ActionView sets, and fill width by height.
 */
package com.gardavia.applockvault.widget.actionview;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * An icon that an ActionView draws over its whole size.
 */
public abstract class Action {
  public abstract void draw(Canvas canvas, Paint paint, int width, int height);
}
