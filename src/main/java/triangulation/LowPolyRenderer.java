/*
 * Turns the activity's image view into a low-poly picture on a background thread. run takes the
 * view's drawing cache as the static image and builds a TriangleMesh. The mesh starts from a huge
 * enclosing triangle and receives the four corners, 50 random points and a shuffled sample of
 * brighter pixels from a grayscale copy. Each triangle lying wholly inside the image is then
 * filled with the color under its centroid, drawn into image through a Canvas using static Paint
 * and Path slots on AppLog. Message 2 then makes RenderHandler show image, dismiss the loading
 * dialog and drop the static reference.
 */
package triangulation;

import config.Config;

import drawing.AppLog;

import ui.TextUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralverel.app.PictureLowPolyActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import strings.StringDecoder;

import app.color2.DialogUtils;

public class LowPolyRenderer extends Thread {
	public List<PixelPoint> points = new ArrayList<PixelPoint>();
	public TriangleMesh mesh;
	public Canvas canvas;
	public static Bitmap image;
	public Context context;
	public Handler handler;
	/**
	 * Set at construction, so the elapsed time logged at the end also counts any delay before
	 * start().
	 */
	public long startTime = System.currentTimeMillis();
	/**
	 * Scratch values for the triangle loop, reset per triangle: coordinate sums for the centroid
	 * and the number of vertices inside the image.
	 */
	public int sumX, sumY;
	public int validCount = 0;

	public LowPolyRenderer(Context context){
		this.context = context;
		// The handler binds to the looper of the thread that constructs this renderer, so
		// handleMessage runs there, not on this thread.
		handler = new RenderHandler((Activity) this.context);
	}
	public void run() {
		handler.sendEmptyMessage(1);
		// Dropping any old cache and re-enabling it makes getDrawingCache below render the view's
		// current content.
		if (((PictureLowPolyActivity) context).img.isDrawingCacheEnabled()){
		((PictureLowPolyActivity) context).img.destroyDrawingCache();
	Log.i(StringDecoder.decode(""),StringDecoder.decode(""));
	}
	((PictureLowPolyActivity) context).img.setDrawingCacheEnabled(true);
		// Vertices far outside an image of ordinary size, so every later point falls inside this
		// starting triangle.
		Point2[] superPoints = {
				new Point2(-10000, -10000),
				new Point2( 10000, -10000),
				new Point2(0,  10000)
		};
		Triangle superTriangle = new Triangle(Arrays.asList(superPoints));
		mesh = new TriangleMesh(superTriangle);
		image = ((PictureLowPolyActivity) context).img.getDrawingCache();
		int H = image.getHeight();
		int W = image.getWidth();
		
		Log.i(StringDecoder.decode(""),StringDecoder.decode("") + H+StringDecoder.decode("") + W);
		mesh.insertPoint(new Point2(1, 1));
		mesh.insertPoint(new Point2(1, H-1));
		mesh.insertPoint(new Point2(W-1, 1));
		mesh.insertPoint(new Point2(W-1, H-1));
		
		long seed = System.currentTimeMillis();
		Random random = new Random(seed);
		// scatter some random points over the image
		int node_num = 50;
		for(int i =0;i<node_num; i++){
			mesh.insertPoint(new Point2(random.nextInt(W), random.nextInt(H)));
		}
		int[] pixels;
		Bitmap bitmap = image;
		int width, height;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		pixels = new int[width*height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for(int i=0; i<height; i++){
			for(int j=0; j<width; j++){
				int index = i*width + j;
				int r,g,b,gray;
				int colors = pixels[index];
				r = (colors&0x00ff0000)>>16;
				g = (colors&0x0000ff00)>>8;
				b = (colors&0x000000ff);
				// Luma weights; for example r=200, g=100, b=50 gives 60+59+5.5, truncated to 124,
				// then written to all three channels with full alpha.
				gray = (int)(r*0.3 + g*0.59 + b*0.11);
				pixels[index] = (0xff<<24) | (gray<<16) | (gray<<8) | gray;
			}
		}
		// RGB_565 keeps only the top bits of each channel, so the red value read back below
		// approximates the gray level.
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		bitmap.setPixels(pixels, 0, width, 0, 0 , width, height);
		canvas = new Canvas(image);	
		// Skips the outer one-pixel border; pixels whose gray exceeds 30 become candidate
		// vertices.
		for (int y = 1; y < H-1; y++) {
			for (int x = 1; x < W-1; x++) {
				int gray_color = (bitmap.getPixel(x, y) & 0x00ff0000) >> 16;
				if(gray_color > 30){
					points.add(new PixelPoint(x,y));
				}
			}
		}
		Log.i(StringDecoder.decode(""),StringDecoder.decode("") + points.size() + StringDecoder.decode(""));
		// Shuffling and then taking the first maxPointCount gives a random sample without repeats,
		// capped by Config.pointCount.
		Collections.shuffle(points);
		int maxPointCount = Math.min(points.size(), Config.pointCount);
		Log.i(StringDecoder.decode(""),StringDecoder.decode(""));

		for ( int count = 0; count < maxPointCount; ++count ) {
			PixelPoint p = points.get(count);
			mesh.insertPoint(new Point2(p.x, p.y));
		}
		Log.i(StringDecoder.decode(""),StringDecoder.decode(""));
		for (Triangle t : mesh) {
			sumX = 0;
			sumY = 0;
			Point2[] vertices = t.toArray(new Point2[0]);
			validCount = 3;
			for (Point2 vertex : vertices) {
				int x = (int) vertex.coords[0];
				int y = (int) vertex.coords[1];
				sumX += x;
				sumY += y;
				// Triangles touching a super-triangle vertex fail this test, so only triangles
				// inside the image get painted.
				if (x < 0 || x > W || y < 0 || y > H) {
					--validCount;
				}
			}
			if ( validCount == 3 ){
				// Centroid by integer division, e.g. vertices (1,1), (1,99), (99,1) give sums 101
				// and 101, hence (33,33).
				int x = sumX / 3;
		        int y = sumY / 3;
		        int color = image.getPixel(x, y);
				context.getResources();
				AppLog.xPoints = new int[vertices.length];
				AppLog.yPoints = new int[vertices.length];
				for (int i = 0; i < vertices.length; i++) {
					AppLog.xPoints[i] = (int) vertices[i].coords[0];
					AppLog.yPoints[i] = (int) vertices[i].coords[1];
				}
				AppLog.paint = new Paint();
				AppLog.path = new Path();
				AppLog.paint.setColor(color);
				Log.i(StringDecoder.decode(""), StringDecoder.decode("") + color);
				String tag = StringDecoder.decode("");
				StringBuilder builder = new StringBuilder();
				builder.append(StringDecoder.decode(""));
				TextUtil.appendIntText(builder, AppLog.xPoints[0], "");
				Log.i(tag, builder.append(AppLog.yPoints[0]).toString());
				String tag1 = StringDecoder.decode("");
				StringBuilder builder1 = new StringBuilder();
				builder1.append(StringDecoder.decode(""));
				TextUtil.appendIntText(builder1, AppLog.xPoints[1], "");
				Log.i(tag1, builder1.append(AppLog.yPoints[1]).toString());
				String tag2 = StringDecoder.decode("");
				StringBuilder builder2 = new StringBuilder();
				builder2.append(StringDecoder.decode(""));
				TextUtil.appendIntText(builder2, AppLog.xPoints[2], "");
				Log.i(tag2, builder2.append(AppLog.yPoints[2]).toString());
				// Closed path through the three vertices; the paint's default fill style fills the
				// triangle.
				AppLog.path.moveTo(AppLog.xPoints[0], AppLog.yPoints[0]);
				AppLog.path.lineTo(AppLog.xPoints[1], AppLog.yPoints[1]);
				AppLog.path.lineTo(AppLog.xPoints[2], AppLog.yPoints[2]);
				AppLog.path.close();
				canvas.drawPath(AppLog.path, AppLog.paint);
		 	}
		}
		handler.sendEmptyMessage(2);
		Log.i(StringDecoder.decode(""),StringDecoder.decode("") + (System.currentTimeMillis()-startTime)+StringDecoder.decode(""));
	}
	
	public static class RenderHandler extends Handler{  
		/**
		 * Weak so a queued message doesn't keep a closed activity alive; once it is collected,
		 * messages do nothing.
		 */
		public WeakReference<Activity> mActivityReference;  
		public RenderHandler(Activity activity) {  
			mActivityReference = new WeakReference<Activity>(activity);  
		}
		@Override  
		public void handleMessage(Message msg) {  
			PictureLowPolyActivity activity= (PictureLowPolyActivity) mActivityReference.get();  
			if (activity != null) {  
				switch (msg.what) {  				 
				case 2:  
					((PictureLowPolyActivity) activity).img.setImageBitmap(image);
					DialogUtils.loadingDialog.dismiss();
					if(image!=null) image=null;
					break;   
				}  
			}  
		}  
	}  
}
