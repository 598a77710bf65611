/*
 * Draws a horizontal page indicator with one dot per page. Each dot is an ImageView holding a
 * TransitionDrawable from the lgsdk_pager_dots resource, and the dot for currentPage is
 * transitioned to its second layer. setPageCount rebuilds every child from scratch using the
 * view's current width and height, while setCurrentPage only restarts or resets the existing
 * transitions. Children are measured and placed by hand and added with addViewInLayout, so
 * rebuildDots sets their positions rather than LinearLayout's own pass. moveTo slides the whole
 * view sideways.
 */
package com.drarilio.paysdk.widget.SlidingGridView;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarilio.paysdk.util.ResourceUtil;

public class PageControllerView extends LinearLayout {
	private int pageCount;
	private boolean textEnabled;
	private int currentPage;
	private boolean labelEnabled;
	private int cachedTextSize = -1;
	private int dotDrawable;

	private int dpToPx(Context context, float dps) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: 4 dp at density 1.5 gives (int) 6.5 = 6.
		int pixels = (int) (dps * scale + 0.5f);
		return pixels;
	}

	public PageControllerView(Context context) {
		super(context);
		init();
	}

	public PageControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setFocusable(false);
		setWillNotDraw(false);
		// Looked up by name at runtime; every dot and the dot size come from this id.
		dotDrawable =ResourceUtil.getDrawableId(getContext(), "lgsdk_pager_dots");
	}
	private void refreshTransitions() {
		int hiddenTextCounter = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			if(view instanceof ImageView){
				ImageView image = (ImageView) view;
				TransitionDrawable drawable = (TransitionDrawable) image.getDrawable();
				// Non-image children are left out of the count, so with children dot0, label, dot1
				// the child at index 2 maps to page 1.
				if (i - hiddenTextCounter == currentPage) {
					drawable.startTransition(50);
				} else {
					drawable.resetTransition();
				}
			}else{
				hiddenTextCounter++;
			}
		}
	}

	private void rebuildDots() {
		removeAllViews();
		int dotSize = getResources().getDrawable(dotDrawable).getIntrinsicWidth();

		// Centers the row of dots, which are spaced 2 * dotSize apart. Width 300, 3 pages and
		// dotSize 10 give 150 - (15 + 10) = 125, so the dots sit at 125, 145 and 165 and the row
		// ends at 175.
		int offsetLeft = getWidth() / 2 - ((pageCount * dotSize / 2) + ((pageCount - 1) * dotSize / 2));
		int offsetTop = getHeight() / 2 - dotSize / 2;
		TextView labelView = null;
		if (textEnabled && labelEnabled) {
			String labelText = getLabel();
			if (labelText != null) {
				labelView = new TextView(getContext());
				labelView.setText(labelText);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				labelView.setLayoutParams(params);
				labelView.getPaint().setAntiAlias(true);
				// The fitted size is computed once, when the view has a height, and later rebuilds
				// reuse it.
				if (cachedTextSize == -1 && getHeight() > 0) {
					int size = 20;
					labelView.setTextSize(size);
					int textHeight = 99999;
					// Example: height 40 and dotSize 10 leave 40 - 15 = 25 pixels.
					int availableHeight = getHeight() - ((getHeight() - dotSize) / 2);
					// shrink the text step by step until it fits; falls back to size 10
					while (textHeight > availableHeight && size >= 10) {
						size--;
						labelView.setTextSize(size);
						textHeight = (int) labelView.getPaint().getTextSize();
					}
					// The loop can stop at 9, so the result is clamped to 10.
					cachedTextSize = size < 10 ? 10 : size;
				}
				labelView.setTextSize(cachedTextSize);

				int textWidth = (int) labelView.getPaint().measureText(labelText);

				int textLeft = offsetLeft - (textWidth / 2);

				int widthSpec = MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.EXACTLY);

				int heightSpec = MeasureSpec.makeMeasureSpec(dotSize, MeasureSpec.UNSPECIFIED);

				int childWidthSpec = getChildMeasureSpec(widthSpec, 0, params.width);
				int childHeightSpec = getChildMeasureSpec(heightSpec, 0, params.height);

				labelView.measure(childWidthSpec, childHeightSpec);
				labelView.layout(textLeft, 0, textLeft + textWidth, getHeight());

				addViewInLayout(labelView, getChildCount(), params, true);
				// The dots then start one dotSize to the right of the label.
				offsetLeft = textLeft + textWidth + dotSize;
			}
		}
		for (int i = 0; i < pageCount; i++) {
			ImageView image = new ImageView(getContext());
			TransitionDrawable drawable = (TransitionDrawable) getResources().getDrawable(dotDrawable);
			drawable.setCrossFadeEnabled(true);
			image.setImageDrawable(drawable);
			LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			if(i!=0)
			params.leftMargin = dpToPx(getContext(), 4);
			else
			params.leftMargin = dpToPx(getContext(), 1);
			image.setLayoutParams(params);

			int widthSpec = MeasureSpec.makeMeasureSpec(dotSize, MeasureSpec.EXACTLY);

			int heightSpec = MeasureSpec.makeMeasureSpec(dotSize, MeasureSpec.UNSPECIFIED);

			int childWidthSpec = getChildMeasureSpec(widthSpec, 0, params.width);
			int childHeightSpec = getChildMeasureSpec(heightSpec, 0, params.height);

			image.measure(childWidthSpec, childHeightSpec);
			// This offset sets the placement, not the leftMargin above, because layout is called
			// directly.
			int offset = offsetLeft + 2 * dotSize * i;
			image.layout(offset, offsetTop, offset + dotSize, offsetTop + dotSize);

			// preventRequestLayout is true, so adding the child does not start a new layout pass
			// that would move it.
			addViewInLayout(image, getChildCount(), params, true);
			if (i == currentPage) {
				drawable.startTransition(200);
			}
		}

		if (labelView != null) {
			labelView.bringToFront();
		}
		postInvalidate();
	}

	private String getLabel() {
		return null;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pages) {
		// With text enabled the dots are rebuilt even when the count is unchanged.
		if (pages != pageCount || textEnabled) {
			this.pageCount = pages;
			rebuildDots();
		}
	}

	public void setTextEnabled(boolean textEnabled) {
		this.textEnabled = textEnabled;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		// No range check; a page outside 0 to pageCount - 1 leaves every dot reset.
		if (currentPage != this.currentPage) {
			this.currentPage = currentPage;
			refreshTransitions();
		}
	}

	public void setLabelEnabled(boolean labelEnabled) {
		this.labelEnabled = labelEnabled;
	}

	public void moveTo(int value) {
		Log.d("PreviewPager", "value:" + value);
		int w = this.getRight() - this.getLeft();

		// The view keeps its width w, so its left edge moves to value and its right edge to value + w.
		layout(value, this.getTop(), w + value, this.getBottom());
		invalidate();
	}
}
