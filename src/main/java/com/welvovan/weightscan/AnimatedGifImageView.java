/*
 * Plays an animated GIF as a Movie inside an ImageView, scaling and centring the frames itself. A
 * caller assigns movie, paint, scaleType and playing directly. onMeasure derives one scale factor
 * per axis from the available space and the chosen ScaleType, and onLayout turns the leftover
 * space into centring offsets. onDraw picks the frame for the elapsed time and draws it under that
 * scale. Because onDraw invalidates after each frame, drawing repeats while playing is true and a
 * movie is set; setting any ordinary image clears playing and stops the loop.
 */
package com.welvovan.weightscan;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AnimatedGifImageView extends ImageView {
	
	 /**
	  * Integer constants for the scaleType field: FIT keeps the aspect ratio, STRETCH scales each
	  * axis independently, and CENTER draws at native size.
	  */
	 public final static class ScaleType {
	        protected ScaleType() {
	        }
	 
	        public final static int FIT = 1;
	        public final static int STRETCH = 2;
	        public final static int CENTER = 3;
	    }
	 
	    boolean playing = false;
	    InputStream inputStream = null;
	    Movie movie = null;
	    private long startTime = 0;
	    int scaleType = ScaleType.FIT;
	    private float scaleX = 1.0f;
	    private float scaleY = 1.0f;
	    private float offsetX;
	    private float offsetY;
	    private int measuredWidth;
	    private int measuredHeight;
	    /**
	     * onDraw calls setAntiAlias on this whenever playing is true and movie is set, so it must
	     * be assigned before the first such draw.
	     */
	    Paint paint;
	    
	    public AnimatedGifImageView(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }
	 
	    public AnimatedGifImageView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }
	 
	    public AnimatedGifImageView(Context context) {
	        super(context);
	    }
	 
	    @Override
	    public void setImageResource(int resid) {
	        // Switching to a normal image ends GIF playback. onDraw then draws only the ImageView
	        // content and stops invalidating.
	        playing = false;
	        super.setImageResource(resid);
	    }
	 
	    @Override
	    public void setImageURI(Uri uri) {
	        playing = false;
	        super.setImageURI(uri);
	    }
	 
	    @Override
	    public void setImageDrawable(Drawable drawable) {
	        playing = false;
	        super.setImageDrawable(drawable);
	    }
	 
	    /**
	     * Copies the stream into a byte array in 1 KB chunks until read returns -1. An IOException
	     * ends the copy and returns whatever was read so far, possibly nothing. The stream is not
	     * closed here.
	     */
	    static byte[] readStream(InputStream inputStream) {
	        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
	        byte[] buffer = new byte[1024];
	 
	        try {
		        int len = 0;
		        while ((len = inputStream.read(buffer)) >= 0) {
		            byteArrayOutputStream.write(buffer, 0, len);
		        }
	        } catch(IOException e) {
	        }
	 
	        return byteArrayOutputStream.toByteArray();
	    }
	 
	    @Override
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        if (movie != null) {
	            int movieWidth = movie.width();
	            int movieHeight = movie.height();
	 
	            float scaleW = 1;
	            // With UNSPECIFIED the scale stays 1. Otherwise it is the space over the movie's size;
	            // for example, a 200 px wide movie with 400 px available gives 2.0, with 100 px 0.5.
	            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
	                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
	                if (movieWidth > maximumWidth) {
	                    scaleW = (float)maximumWidth / (float)movieWidth;
	                } else {
	                    scaleW = (float)maximumWidth / (float)movieWidth;
	                }
	            }
	 
	            float scaleH = 1;
	            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
	                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
	                if (movieHeight > maximumHeight) {
	                    scaleH = (float)maximumHeight / (float)movieHeight;
	                } else {
	                    scaleH = (float)maximumHeight / (float)movieHeight;
	                }
	            }
	 
	            // Example for a 200x100 movie in 400x400 of space: scaleW is 2 and scaleH is 4.
	            // FIT uses 2 and measures 400x200, STRETCH measures 400x400, and CENTER measures
	            // 200x100. Any other scaleType value leaves the previous scales in place.
	            switch (scaleType) {
	            case ScaleType.FIT:
	                scaleX = scaleY = Math.min(scaleH, scaleW);
	                break;
	            case ScaleType.CENTER:
	                scaleX = scaleY = 1.0f;
	                break;
	            case ScaleType.STRETCH:
	                scaleX = scaleW;
	                scaleY = scaleH;
	                break;
	            }
	 
	            measuredWidth = (int)(movieWidth * scaleX);
	            measuredHeight = (int)(movieHeight * scaleY);
	 
	            setMeasuredDimension(measuredWidth, measuredHeight);
	        } else {
	            // Without a movie the view falls back to its suggested minimum size.
	            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
	        }
	    }
	 
	    @Override
	    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	        super.onLayout(changed, left, top, right, bottom);
	 
	         // Each offset is half the unused space on that axis. With the FIT example above in a
	         // 400x400 view, offsetX is 0 and offsetY is 100.
	         offsetX = (getWidth() - measuredWidth) / 2.0f;
	         offsetY = (getHeight() - measuredHeight) / 2.0f;
	    }
	 
	    @Override
	    protected void onDraw(Canvas canvas) {
	        super.onDraw(canvas);
	 
	        boolean invalidate = false;
	        if (playing) {
	            long now = SystemClock.uptimeMillis();
	            // The first frame drawn while playing marks time zero, so playback timing runs
	            // from that first draw.
	            if (startTime == 0) {
	                startTime = now;
	            }
	 
	            if (movie != null) {
	                invalidate = true;
	                paint.setAntiAlias(true);
	                int duration = movie.duration();
	                // A zero duration would make the modulo below divide by zero, so such movies
	                // loop on a 1000 ms cycle instead.
	                if (duration == 0) {
	                    duration = 1000;
	                }
	                // Wraps the elapsed time into one loop: with a 1500 ms movie, 4000 ms after
	                // the start shows the frame at 1000 ms.
	                int relTime = (int)((now - startTime) % duration);
	                movie.setTime(relTime);
	                canvas.save(Canvas.MATRIX_SAVE_FLAG);
	                canvas.scale(scaleX, scaleY);
	                // The canvas is already scaled, so the offsets are divided by the scale to
	                // land at the right screen position. An offset of 100 px at scale 2 is drawn
	                // at 50 scaled units.
	                movie.draw(canvas, offsetX / scaleX, offsetY / scaleY);
	                canvas.restore();
	            }
	        }
	 
	        // Requesting another draw at once keeps the animation running frame by frame.
	        if (invalidate) {
	            invalidate();
	        }
	    }
	}
