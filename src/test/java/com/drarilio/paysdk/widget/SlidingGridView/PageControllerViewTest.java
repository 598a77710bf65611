package com.drarilio.paysdk.widget.SlidingGridView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.selvatia.game.leyo.ProjectRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(ProjectRunner.class)
public class PageControllerViewTest {

	/** Records the bitmaps a dot draws (the legacy shadow draws at a point, real code into a Rect). */
	static class RecordingCanvas extends Canvas {
		final List<Bitmap> drawn = new ArrayList<>();

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			drawn.add(bitmap);
		}

		@Override
		public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
			drawn.add(bitmap);
		}
	}

	/**
	 * Layer 0 of a dot is its unlit bitmap and layer 1 is its lit one, as the assertion below uses
	 * them.
	 */
	private static Bitmap layer(TransitionDrawable dot, int index) {
		return ((BitmapDrawable) dot.getDrawable(index)).getBitmap();
	}

	@Test
	public void oneDotPerPageWithTheCurrentPageLit() {
		PageControllerView view = new PageControllerView(RuntimeEnvironment.getApplication());
		view.setPageCount(4);
		view.setCurrentPage(2);
		assertEquals(4, view.getChildCount());

		List<TransitionDrawable> dots = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			TransitionDrawable dot = (TransitionDrawable) ((ImageView) view.getChildAt(i)).getDrawable();
			// A TransitionDrawable starts timing its fade on its first draw, so each dot is drawn
			// once before the clock moves.
			dot.draw(new RecordingCanvas());
			dots.add(dot);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		for (int i = 0; i < 4; i++) {
			RecordingCanvas canvas = new RecordingCanvas();
			dots.get(i).draw(canvas);
			// After 300 ms each dot draws exactly one layer: the lit layer for page 2 and the
			// unlit layer for the rest.
			assertEquals("dot " + i, List.of(layer(dots.get(i), i == 2 ? 1 : 0)), canvas.drawn);
		}
	}

	@Test
	public void moveToKeepsTheWidth() {
		PageControllerView view = new PageControllerView(RuntimeEnvironment.getApplication());
		// The view spans 10 to 110, so it is 100 wide. After moveTo(40) it spans 40 to 140.
		view.layout(10, 0, 110, 20);
		view.moveTo(40);
		assertEquals(40, view.getLeft());
		assertEquals(140, view.getRight());
	}
}
