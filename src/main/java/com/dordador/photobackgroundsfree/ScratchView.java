/*
 * Shows an image and lets the user trace a dashed outline over it by touch. Each touch event adds
 * a point to a shared list, and onDraw redraws the image with a smoothed path through those
 * points. Tracing ends when the touch returns near the first point, or when the finger lifts after
 * more than twelve points. Ending closes the outline and cuts that shape out of the original
 * bitmap. setup must run before a trace can end, because it is the only place that sets the
 * activity finished afterward.
 */
package com.dordador.photobackgroundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ScratchView extends View implements View.OnTouchListener {

	int strokeStep = 2;

	/**
	 * Static, so all instances share one list; every constructor and setup call replaces it with a
	 * new empty list.
	 */
	public static List<Point> points;

	private Paint paint; // the brush
	/**
	 * Field initializer runs before any constructor body. The one-argument constructor replaces
	 * this with the application's source bitmap; the attribute constructor keeps it until setup.
	 */
	Bitmap scratchBitmap = BitmapFactory.decodeResource(getResources(),
			R.drawable.ic_blank);
	boolean isDrawing = true;
	Point startPoint = null;
	boolean hasStart = false;

	Point lastPoint = null;
	private Constnt app;
	private Activity activity;

	private Context context;

	public ScratchView(Context c) {
		super(c);
		context = c;
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		app = (Constnt) context.getApplicationContext();
		scratchBitmap = app.getSourceBitmap();

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		DashPathEffect dashPath = new DashPathEffect(
				new float[] { 10, 20 }, 0);
		paint.setPathEffect(dashPath);
		paint.setStrokeWidth(5);

		paint.setColor(Color.WHITE);

		this.setOnTouchListener(this);

		points = new ArrayList<>();
		hasStart = false;

	}

	/**
	 * Unlike the other constructor, this one uses a solid 2px stroke with no dash and leaves app
	 * unset until setup.
	 */
	public ScratchView(Context c, AttributeSet attrs) {
		super(c, attrs);
		context = c;
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.WHITE);
		this.setOnTouchListener(this);
		points = new ArrayList<>();
		hasStart = false;
		invalidate();
	}

	// Cuts the traced outline out of the original image, stores it and opens FinaleActivity
	private void saveAndFinish() {

		// The traced image is saved first; the cut-out bitmap is saved again below.
		app.saveBitmap(scratchBitmap);

		Bitmap originalBitmap = app.getOriginalBitmap();
		Bitmap mutableBitmap = Bitmap.createBitmap(originalBitmap.getWidth(),
				originalBitmap.getHeight(), originalBitmap.getConfig());

		Canvas canvas = new Canvas(mutableBitmap);

		Paint paint = new Paint();
		paint.setAntiAlias(true);

		// mask shaped like the traced outline
		Path maskPath = new Path();

		// Touch coordinates are used directly as pixel positions in the original bitmap.
		for (int i = 0; i < points.size(); i++) {
			if (i == 0) {
				maskPath
						.moveTo(points.get(i).x, points.get(i).y);
			} else {
				maskPath
						.lineTo(points.get(i).x, points.get(i).y);
			}
		}

		// The paint still has the default fill style, so the closed outline becomes a solid opaque
		// mask.
		canvas.drawPath(maskPath, paint);

		// keep only the pixels of the original inside the mask
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// With SRC_IN, source pixels are kept only where the mask is opaque; everything outside
		// the outline stays transparent.
		canvas.drawBitmap(originalBitmap, 0, 0, paint);

		Matrix matrix = new Matrix();

		// An identity matrix, so this is a same-size filtered copy of the cut-out.
		Bitmap scaledBitmap = Bitmap.createBitmap(mutableBitmap, 0, 0,
				mutableBitmap.getWidth(), mutableBitmap.getHeight(), matrix,
				true);
		app.saveBitmap(scaledBitmap);
		context.startActivity(new Intent(context, FinaleActivity.class));
		activity.finish();
	}

	// Check for nearby starting point
	private boolean isNearStart(Point startPoint, Point currentPoint) {
		int maxX, maxY, minX, minY;

		// Bounds are strict, so a point counts as near only when it is within 2px on both axes.
		// For example, with start (100,100), the point (102,98) is near but (103,100) is not. At
		// least ten points must also already be recorded.
		minX = startPoint.x - 3;
		minY = startPoint.y - 3;
		maxX = startPoint.x + 3;
		maxY = startPoint.y + 3;

		if ((minX < currentPoint.x && currentPoint.x < maxX) && (minY < currentPoint.y && currentPoint.y < maxY)
				&& points.size() >= 10) {
			return true;
		}
		return false;
	}

	// Sets up the view with the activity, context and image to trace
	public void setup(Activity activity, Context context, Bitmap scratchBitmap) {
		this.scratchBitmap = scratchBitmap;

		this.context = context;
		app = (Constnt) context.getApplicationContext();


		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		DashPathEffect dashPath = new DashPathEffect(
				new float[] { 10, 20 }, 0);
		paint.setPathEffect(dashPath);
		paint.setStrokeWidth(5);


		paint.setColor(Color.WHITE);
		this.activity = activity;
		this.setOnTouchListener(this);
		invalidate();

		points = new ArrayList<>();
		hasStart = false;
	}

	// Draw Lines
	@Override
	public void onDraw(Canvas canvas) {
		int X = canvas.getWidth();
		int Y = canvas.getHeight();

		// resize
		scratchBitmap = Bitmap.createScaledBitmap(scratchBitmap, X, Y, false);

		canvas.drawBitmap(scratchBitmap, 0, 0, null);

		Point pCurrent, pNext;

		Path p = new Path();
		boolean first = true;

		// Steps by two: index 0 starts the path, each later even index is a control point whose
		// curve ends at the next index, and a trailing unpaired point gets a straight line. With
		// five points the path is moveTo p0, quadTo(p2, p3), lineTo p4, so p1 is never visited.
		for (int i = 0; i < points.size(); i += 2) {
			pCurrent = points.get(i);
			if (first == true) {
				p.moveTo(pCurrent.x, pCurrent.y);
				first = false;
			} else if (i < points.size() - 1) {
				pNext = points.get(i + 1);
				p.quadTo(pCurrent.x, pCurrent.y, pNext.x, pNext.y);
			} else {
				lastPoint = points.get(i);
				p.lineTo(pCurrent.x, pCurrent.y);
			}
		}
		canvas.drawPath(p, paint);

	}

	// OnTouch listener !! Register Touch Point and show
	// dotted Lines
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Point p = new Point();
		p.x = (int) event.getX();
		p.y = (int) event.getY();
		if (isDrawing) {
			// Close the outline once the touch comes back to the start
			if (hasStart) {
				if (isNearStart(startPoint, p)) {
					points.add(startPoint);
					isDrawing = false;
					saveAndFinish();
				} else
					points.add(p);
			} else
				points.add(p);

			// The first recorded point becomes the anchor for the near-start check.
			if (!hasStart) {
				startPoint = p;
				hasStart = true;
			}
		}

		invalidate();

		if (event.getAction() == MotionEvent.ACTION_UP) {
			lastPoint = p;

			// Lifting the finger after more than twelve points also ends the trace. It is closed
			// back to the start only when the lift point is not already near it.
			if (isDrawing && points.size() > 12) {
				if (!isNearStart(startPoint, lastPoint)) {
					isDrawing = false;
					points.add(startPoint);
					saveAndFinish();
				}
			}
		}

		// Returning true consumes the down event, so the later move and up events keep arriving.
		return true;
	}

}
