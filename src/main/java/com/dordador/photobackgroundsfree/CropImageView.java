/*
 * Custom view that shows a bitmap fitted inside itself with a crop window over it, and cuts that
 * window out of the bitmap. The window's four sides live in the Edge constants, not in this view:
 * fitImage resets them, touches move them through a CropHandle, and onDraw and getCroppedImage
 * read them back. A press picks a handle from a 3 by 3 grid around the window, moves resize
 * through that handle, and any other action ends the drag.
 */
package com.dordador.photobackgroundsfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
	static final float HANDLE_RADIUS = 24;
	static final float SNAP_RADIUS = 3;
	/**
	 * Indexed [row][column]. For each index, 0 means near the top or left side, 1 the middle, and
	 * 2 near the bottom or right side.
	 */
	static final CropHandle[][] HANDLES = {
			{CropHandle.TOP_LEFT, CropHandle.TOP, CropHandle.TOP_RIGHT},
			{CropHandle.LEFT, CropHandle.CENTER, CropHandle.RIGHT},
			{CropHandle.BOTTOM_LEFT, CropHandle.BOTTOM, CropHandle.BOTTOM_RIGHT}};

	private Bitmap bitmap;
	private final Rect imageRect = new Rect();
	private final Paint paint = new Paint();
	private CropHandle pressedHandle;
	private float offsetX;
	private float offsetY;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(Color.WHITE);
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		fitImage();
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Before layout getWidth() is 0 and fitImage produces an empty rect, so the fit is redone
		// once the real size is known.
		fitImage();
	}

	private void fitImage() {
		if (bitmap == null) {
			return;
		}
		// Largest scale at which the whole bitmap fits, kept the same on both axes. Example: a
		// 600x400 view and a 400x300 bitmap give min(1.5, 1.33) = 1.33, which draws the image
		// 533x400 with its left side at (600 - 533) / 2 = 33.
		float scale = Math.min((float) getWidth() / bitmap.getWidth(),
				(float) getHeight() / bitmap.getHeight());
		int width = Math.round(bitmap.getWidth() * scale);
		int height = Math.round(bitmap.getHeight() * scale);
		int left = (getWidth() - width) / 2;
		int top = (getHeight() - height) / 2;
		imageRect.set(left, top, left + width, top + height);
		Edge.LEFT.setCoordinate(imageRect.left);
		Edge.TOP.setCoordinate(imageRect.top);
		Edge.RIGHT.setCoordinate(imageRect.right);
		Edge.BOTTOM.setCoordinate(imageRect.bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, null, imageRect, null);
			canvas.drawRect(Edge.LEFT.getCoordinate(), Edge.TOP.getCoordinate(),
					Edge.RIGHT.getCoordinate(), Edge.BOTTOM.getCoordinate(), paint);
		}
	}

	/** CENTER keeps the finger's offset from the window's centre, so it does not jump. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pressedHandle = handleAt(x, y);
			boolean center = pressedHandle == CropHandle.CENTER;
			// Example: with the window centred on (200, 150), a press at (180, 160) gives an
			// offset of (20, -10). Moving to (190, 160) then centres the window on (210, 150), so
			// the window shifts by the same 10 pixels as the finger.
			offsetX = center ? (Edge.LEFT.getCoordinate() + Edge.RIGHT.getCoordinate()) / 2 - x : 0;
			offsetY = center ? (Edge.TOP.getCoordinate() + Edge.BOTTOM.getCoordinate()) / 2 - y : 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && pressedHandle != null) {
			pressedHandle.resizeEdges(x + offsetX, y + offsetY, imageRect, SNAP_RADIUS);
			invalidate();
		} else {
			pressedHandle = null;
		}
		// Returning true for every event, even a press that hit no handle, keeps the rest of the
		// gesture coming to this view.
		return true;
	}

	private CropHandle handleAt(float x, float y) {
		float left = x - Edge.LEFT.getCoordinate();
		float right = Edge.RIGHT.getCoordinate() - x;
		float top = y - Edge.TOP.getCoordinate();
		float bottom = Edge.BOTTOM.getCoordinate() - y;
		if (Math.min(Math.min(left, right), Math.min(top, bottom)) < -HANDLE_RADIUS) {
			return null;
		}
		// When the window is narrow enough for both sides to be in reach, the left side wins over
		// the right and the top over the bottom. A press inside but far from every side picks
		// CENTER.
		int column = left <= HANDLE_RADIUS ? 0 : right <= HANDLE_RADIUS ? 2 : 1;
		int row = top <= HANDLE_RADIUS ? 0 : bottom <= HANDLE_RADIUS ? 2 : 1;
		return HANDLES[row][column];
	}

	public void rotateImage(int degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
				matrix, true));
	}

	public Bitmap getCroppedImage() {
		// One factor serves both axes because fitImage keeps the bitmap's proportions. Example: a
		// 400-pixel-wide bitmap shown 200 wide gives 2, so a side 10 pixels right of
		// imageRect.left maps to bitmap x 20.
		float scale = (float) bitmap.getWidth() / imageRect.width();
		Rect crop = new Rect(Math.round((Edge.LEFT.getCoordinate() - imageRect.left) * scale),
				Math.round((Edge.TOP.getCoordinate() - imageRect.top) * scale),
				Math.round((Edge.RIGHT.getCoordinate() - imageRect.left) * scale),
				Math.round((Edge.BOTTOM.getCoordinate() - imageRect.top) * scale));
		crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
	}
}
