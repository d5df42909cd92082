/*
 * Keeps one Action and one antialiased paint; each draw copies the current text colour into the
 * paint and lets the action draw after the text.
 */
package com.gardavia.applockvault.widget.actionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A button that draws its Action in its text colour, over its text if it has one.
 */
public class ActionView extends TextView {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Action action;

  public ActionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Shows the action, turning the view half a turn: clockwise for rotation 0, else counter-clockwise.
   */
  public void setAction(Action action, int rotation) {
    this.action = action;
    // rotationBy adds to the current angle, so a call with 0 followed by a call with any other
    // value brings the view back to where it started.
    animate().rotationBy(rotation == 0 ? 180F : -180F);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (action != null) {
      paint.setColor(getCurrentTextColor());
      action.draw(canvas, paint, getWidth(), getHeight());
    }
  }
}
