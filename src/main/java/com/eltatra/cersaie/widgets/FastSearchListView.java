/*
 * Draws the adapter's section labels in a fixed-width strip at the right edge and maps touches in
 * that strip to list positions. Drawing and touch handling both re-read the sections from whatever
 * adapter is currently set, so nothing is cached between calls.
 */
package com.eltatra.cersaie.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * A ListView that draws its adapter's sections down its right edge. Touching that strip selects
 * the row that the adapter's getPositionForSection returns for the letter under the finger;
 * elsewhere the list scrolls as usual.
 */
public class FastSearchListView extends ListView {

	/**
	 * Strip width in dp. At density 2 it is 48 pixels.
	 */
	private static final int STRIP_DP = 24;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public FastSearchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns null when the adapter is not a SectionIndexer. That null turns off both the label
	 * drawing and the strip's touch handling.
	 */
	private Object[] getSections() {
		ListAdapter adapter = getAdapter();
		if (adapter instanceof SectionIndexer)
			return ((SectionIndexer) adapter).getSections();
		return null;
	}

	private float getStripWidth() {
		return STRIP_DP * getResources().getDisplayMetrics().density;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		Object[] sections = getSections();
		if (sections == null || sections.length == 0)
			return;
		float strip = getStripWidth();
		// Each label gets an equal slice of the height. With 26 sections in 400 pixels each cell
		// is about 15.4, so the text size is 15.4 × 0.8 ≈ 12.3 whenever the strip is wider than a
		// cell.
		float cell = (float) getHeight() / sections.length;
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(Math.min(cell, strip) * 0.8f);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < sections.length; i++) {
			canvas.drawText(sections[i].toString(), getWidth() - strip / 2,
					cell * i + cell * 0.8f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Object[] sections = getSections();
		if (sections == null || sections.length == 0
				|| event.getX() < getWidth() - getStripWidth())
			return super.onTouchEvent(event);
		// Maps y back to a slice. For example, y 223 in 400 pixels with 26 sections gives 14. The
		// clamp keeps touches at or past either edge within 0..length−1.
		int section = (int) (event.getY() * sections.length / getHeight());
		section = Math.max(0, Math.min(sections.length - 1, section));
		setSelection(((SectionIndexer) getAdapter()).getPositionForSection(section));
		// Consuming the event stops the list from scrolling while the finger is on the strip. This
		// holds for every action inside the strip, not only the first press.
		return true;
	}
}
