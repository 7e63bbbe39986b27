/*
 * Lets the user pick an image, shows it with its file size, then re-encodes it as JPEG at the
 * quality set on the seek bar and shows the result with its new size. onCreate hands the toolbar
 * and buttons to listener objects, and the static backClick, saveClick and pickImageClick methods
 * give outside code access to the private handlers. A pick must come first, since onActivityResult
 * sets oldFile and bitmap; onSaveClick stops while bitmap is null. Saving fills a CompressConfig,
 * whose compress method decodes through SampledBitmapLoader.decodeSampled, applies size limits and
 * EXIF rotation, and writes the encoded bytes to disk.
 */
package com.ralverel.app;

import app.url.Util;

import paths.PathBuilder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

import immersionbar.ImmersionBar;

import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener4;

import app.color2.FileUtils;
import app.color2.MediaScannerHelper;

import app.ui.alert.Alerter;

import strings.StringDecoder;

import transition.TransitionHelper;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureCompressActivity extends AppCompatActivity {

	/**
	 * Mutable ARGB_8888 copy of the picked image; it stays null until a pick succeeds, which is
	 * what onSaveClick checks before compressing.
	 */
	private Bitmap bitmap;
	
	/**
	 * Request code sent with the picker intent and matched in onActivityResult; results with other
	 * codes are ignored.
	 */
	public final int REQ_CD_IMAGE = 101;
	/**
	 * Picker intent reused for every pick; onCreate sets its type and a boolean extra before any
	 * button can launch it.
	 */
	private Intent image = new Intent(StringDecoder.decode(""));
	@BindView(R.id.root)
	public ViewGroup root;

	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	
	@BindView(R.id.button1)
	public MaterialButton button1;
	@BindView(R.id.button2)
	public MaterialButton button2;
	/**
	 * Container made visible once an image has been picked; the field name differs from its view
	 * id.
	 */
	@BindView(R.id.image)
	public LinearLayout linear;
	@BindView(R.id.tp1)
	public ImageView tp1;
	@BindView(R.id.tp2)
	public ImageView tp2;
	@BindView(R.id.seekbar1)
	public DiscreteSeekBar seekbar1;
	@BindView(R.id.txt1)
	public TextView txt1;
	@BindView(R.id.txt2)
	public TextView txt2;
	/**
	 * The picked source file, read again by compress on each save.
	 */
	private File oldFile;
	/**
	 * Result of the last compress call, null when that attempt wrote nothing.
	 */
	private File newFile;
	/**
	 * Created on the first successful save and reused after that.
	 */
	private MediaScannerHelper mediaScanner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_compress);
		ButterKnife.bind(this);
		
		ImmersionBar systemBar = ImmersionBar.with(this);
		systemBar.fitsSystemWindows(true);
		systemBar.statusBarColor(R.color.appbarColor);
		systemBar.navigationBarColor(R.color.backgroundColor);
		systemBar.autoDarkModeEnable(true);
		// init() applies the settings made above, so it stays last.
		systemBar.init();
		
		
		toolbar.setTitle(getString(R.string.str012b));
		setSupportActionBar(toolbar);
		// setSupportActionBar must run first, or getSupportActionBar would return null here.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 17));
		
		image.setType(StringDecoder.decode(""));
		image.putExtra(StringDecoder.decode(""), true);
		button1.setOnClickListener(new ToolClickListener(this, 20));
		
		button2.setOnClickListener(new ToolClickListener4(this, 17));
		
		
		
	}
	/**
	 * Resets the result preview and its size label so a new pick does not show the previous
	 * compression.
	 */
	private void clearImage(){
		tp2.setImageDrawable(null);
		txt2.setText(StringDecoder.decode(""));
		
	}
	private void onSaveClick(android.view.View _view) {
		// Saving needs a picked image; without one an error alert is shown and nothing is written.
		if (bitmap == null) {
			Alerter alert = Alerter.create(this);
			alert.setTitle(R.string.str01bf);
			alert.setText(R.string.str0212);
			alert.setBackgroundColor(getResources().getColor(R.color.error));
			alert.show();
			return;
			
		}
		// Every exception thrown in this block is caught and dropped without any alert.
		try{
			// The source name, extension included, becomes the output label; compress appends its
			// own suffix and the format's lowercase name.
			String fileName = oldFile.getName();
			
			
			CompressConfig config = new CompressConfig(PictureCompressActivity.this);
		    // Limits equal the image's own size, so decodeSampled does not shrink it. Example: a
		    // 4000x3000 pick gives limits 4000x3000 and an inSampleSize of 1 (12,000,000 pixels
		    // stays under the 24,000,000 cap), so only JPEG quality changes the file size.
		    config.maxWidth = bitmap.getWidth();
		    config.maxHeight = bitmap.getHeight();//压缩尺寸
		    config.quality = seekbar1.getProgress();//压缩质量
		    config.format = Bitmap.CompressFormat.JPEG;
		    // Replaces the cache directory chosen by the constructor, so output goes under
		    // external storage.
		    config.destinationDirectoryPath = FileUtils.getExternalStoragePath().concat(StringDecoder.decode(""));//压缩路径
		    config.fileName = fileName;
		    newFile = config.compress(oldFile);
		    // A null result means nothing was decoded; previews and alerts are left untouched.
		    if (newFile == null) {
		        return;
		    }
		    // The preview is decoded from the written file, so it shows the chosen quality rather
		    // than the in-memory bitmap.
		    tp2.setImageBitmap(BitmapFactory.decodeFile(newFile.getAbsolutePath()));
			txt2.setText(String.format(StringDecoder.decode(""), getReadableFileSize(newFile.length())));
			
			Alerter alert = Alerter.create(this);
			alert.setTitle(R.string.str0121);
			alert.setText(getString(R.string.str015c).concat(FileUtils.getExternalStoragePath().concat(StringDecoder.decode("")).concat(fileName)));
			alert.setBackgroundColor(getResources().getColor(R.color.success));
			alert.show();
			
			if (mediaScanner == null) {
				mediaScanner = new MediaScannerHelper(this);
			}
			mediaScanner.scanFile(FileUtils.getExternalStoragePath().concat(StringDecoder.decode("")),StringDecoder.decode(""));

		}catch(Exception e){
			
		}
	}
	
	
	private void onBackClick(android.view.View _view) {
		this.onBackPressed();
		
	}
	private void onPickImageClick(android.view.View _view) {
		// The result comes back through onActivityResult under REQ_CD_IMAGE.
		startActivityForResult(image,REQ_CD_IMAGE);		
	}
	@Override
	public void onActivityResult(int _requestCode, final int _resultCode, final Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		// Collects a path for each picked item; only the first is used below.
		final ArrayList<String> _filePath = new ArrayList<>();
		
		switch (_requestCode) {
			case REQ_CD_IMAGE :
				if (_resultCode == RESULT_OK) {
					if (_data != null) {
						// Multi-item results arrive as ClipData; a single result goes through
						// PathBuilder instead.
						if (_data.getClipData() != null) {
							// collectUri adds the item's path and returns the next index
							for (int i = 0; i < _data.getClipData().getItemCount(); i = Util.collectUri(_data.getClipData().getItemAt(i), getApplicationContext(), _filePath, i, 1)) {
							}
						}
						else {
							PathBuilder.collectPaths(_data, getApplicationContext(), _filePath);
						}
					}
					// Only the first path is kept, so later items of a multi-select are ignored;
					// at least one path must have been collected.
					oldFile = new File(_filePath.get(0));
					
					TransitionHelper.beginTransition(root);
					linear.setVisibility(View.VISIBLE);
					clearImage();
					bitmap = BitmapFactory.decodeFile(_filePath.get(0));
					// copy with isMutable true gives an editable ARGB_8888 bitmap; the copy, not
					// the decoded original, is kept.
					bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
					tp1.setImageBitmap(bitmap);
					txt1.setText(String.format(StringDecoder.decode(""), getReadableFileSize(oldFile.length())));
					
					
				}
			break;
			default:
			break;
		}
	}
	public String getReadableFileSize(long size) {
		// Zero or negative sizes return a fixed string instead of reaching the logarithm.
		if (size <= 0) {
			return StringDecoder.decode("");
		} 
		final String[] units = new String[] { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") };
		// The unit index is the whole number of 1024 powers in size. Example: 1536 gives
		// log10(1536)/log10(1024) ≈ 1.06, index 1, and 1536/1024 = 1.5 is formatted with the unit
		// at index 1.
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat(StringDecoder.decode("")).format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}
	
	/**
	 * Static entry points that forward to the private handlers so code outside this class can
	 * trigger them.
	 */
	public static void backClick(final PictureCompressActivity activity, final View view) {
		activity.onBackClick(view);
	}
	/**
	 * 压缩并保存
	 */
	public static void saveClick(final PictureCompressActivity activity, final View view) {
		activity.onSaveClick(view);
	}
	/**
	 * 打开文件
	 */
	public static void pickImageClick(final PictureCompressActivity activity, final View view) {
		activity.onPickImageClick(view);
	}
	
	
	/**
	 * Default limits and formats that CompressConfig starts from; ZERO is the lower bound
	 * decodeSampled checks dimensions against.
	 */
	public static class CompressDefaults {
		public static final float DEF_MAXWIDTH = 720f;
		public static final float DEF_MAXHEIGHT = 960f;
		public static final Bitmap.CompressFormat DEF_FORMAT = Bitmap.CompressFormat.JPEG;
		public static final Bitmap.Config DEF_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
		public static final int DEF_QUALITY = 80;

	    public static final int ZERO;

	    static {
	        ZERO = 0;
	        StringDecoder.decode("");
	    }

	}
	  /**
	   * Decodes an image at a reduced size that fits given limits, keeping its aspect ratio, then
	   * rotates it by its EXIF orientation.
	   */
	  public static class SampledBitmapLoader {

	    /**
	     * Loads a bitmap of an image based on the specified width/ height
	     * Make sure to call recycle() when done with the bitmap.
	     */
	    public static Bitmap decodeSampled( final Context context,  final Uri imageUri,  final float maxWidth,
								   final float maxHeight,  final Bitmap.Config bitmapConfig){
	        final ContentResolver resolver = context.getContentResolver();
	        String imagePath;

	        // A failed query falls back to the URI's own path; otherwise the first row of the
	        // cursor supplies the path column.
	        final Cursor cursor = resolver.query(imageUri, null, null, null, null);
	        if (cursor == null) {
				imagePath = imageUri.getPath();
	        } else {
	            cursor.moveToFirst();

	            final int index = cursor.getColumnIndex(StringDecoder.decode(""));
				imagePath = cursor.getString(index);
	            cursor.close();
	        }

	        //Decode image size only
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        // This first pass fills only options.outWidth and options.outHeight; no pixels are
	        // allocated.
	        options.inJustDecodeBounds = true;

	        Bitmap scaledBitmap = BitmapFactory.decodeFile(imagePath, options);
			if (scaledBitmap == null) {
	            try {
					InputStream stream = new FileInputStream(imagePath);//genera input stream from your file path
	                BitmapFactory.decodeStream(stream, null, options);
	                stream.close();
	            } catch (FileNotFoundException e) {
	                e.printStackTrace();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }

			int actualHeight = options.outHeight;
			int actualWidth = options.outWidth;
	        if (actualHeight == -1 || actualWidth == -1) {
	            try {
					ExifInterface exif = new ExifInterface(imagePath);
					actualHeight = exif.getAttributeInt(StringDecoder.decode(""), ExifInterface.ORIENTATION_NORMAL);
					actualWidth = exif.getAttributeInt(StringDecoder.decode(""), ExifInterface.ORIENTATION_NORMAL);
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
			// If the size is still unknown or non-positive, a full decode supplies it, and an
			// unreadable file ends here with null.
			if (actualWidth <= CompressDefaults.ZERO || actualHeight <= CompressDefaults.ZERO) {
				final Bitmap selfLoadBitmap = BitmapFactory.decodeFile(imagePath);
	            if (selfLoadBitmap == null) return null;

				actualWidth = selfLoadBitmap.getWidth();
				actualHeight = selfLoadBitmap.getHeight();
	        }

	        float imgRatio = getActualRatio(actualWidth, actualHeight);
	        float maxRatio = maxWidth / maxHeight;

	        //width and height values are set maintaining the aspect ratio of the image
	        if (actualHeight > maxHeight || actualWidth > maxWidth) {
	            // Example: 4000x3000 against 720x960 gives imgRatio 1.33 above maxRatio 0.75, so
	            // width is capped: scale 720/4000 = 0.18 gives 720x540. Equal ratios take both
	            // limits directly.
	            if (imgRatio < maxRatio) {
	                imgRatio = maxHeight / actualHeight;
	                actualWidth = (int) (imgRatio * actualWidth);
	                actualHeight = (int) maxHeight;
	            } else if (imgRatio > maxRatio) {
	                imgRatio = maxWidth / actualWidth;
	                actualHeight = (int) (imgRatio * actualHeight);
	                actualWidth = (int) maxWidth;
	            } else {
	                actualHeight = (int) maxHeight;
	                actualWidth = (int) maxWidth;
	            }
	        }

	        //setting inSampleSize value allows to load a scaled down version of the original image
	        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

	        //inJustDecodeBounds set to false to load the actual bitmap
	        options.inJustDecodeBounds = false;

	        //this options allow android to claim the bitmap memory if it runs low on memory
	        options.inPurgeable = true;
	        options.inInputShareable = true;
	        // Gives the decoder a 16 KB scratch buffer.
	        options.inTempStorage = new byte[16 * 1024];

	        try {
	            //load the bitmap from its path
				scaledBitmap = BitmapFactory.decodeFile(imagePath, options);
				if (scaledBitmap == null) {
	                try {
						InputStream stream = new FileInputStream(imagePath);//genera input stream from your file path
	                    BitmapFactory.decodeStream(stream, null, options);
	                    stream.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        } catch (OutOfMemoryError exception) {
	            exception.printStackTrace();
	        }

			// createBitmap needs positive dimensions, so a non-positive target returns null here.
			if (actualWidth <= CompressDefaults.ZERO || actualHeight <= CompressDefaults.ZERO) return null;

	        Bitmap resultBitmap = null;
	        try {
	            // On out-of-memory the error is printed and resultBitmap stays null.
	            resultBitmap = Bitmap.createBitmap(actualWidth, actualHeight, bitmapConfig);
	        } catch (OutOfMemoryError exception) {
	            exception.printStackTrace();
	        }

			// After the second decode, options.outWidth and options.outHeight hold the sampled
			// size, so these ratios stretch the sampled bitmap to the exact target size.
			float ratioX = actualWidth / (float) options.outWidth;
			float ratioY = actualHeight / (float) options.outHeight;

			final Matrix scaleMatrix = new Matrix();
	        scaleMatrix.setScale(ratioX, ratioY, 0, 0);

	        final Canvas canvas = new Canvas(resultBitmap);
	        canvas.setMatrix(scaleMatrix);
			// FILTER_BITMAP_FLAG smooths the drawn pixels while the matrix scales them.
			canvas.drawBitmap(scaledBitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

	        //check the rotation of the image and display it properly
			ExifInterface exif;
	        try {
	            exif = new ExifInterface(imagePath);

				int orientation = exif.getAttributeInt(StringDecoder.decode(""),
	                    ExifInterface.ORIENTATION_UNDEFINED);

				Matrix matrix = new Matrix();
	            // 6, 3 and 8 are the EXIF orientations for 90, 180 and 270 degree rotation; any
	            // other value keeps the identity matrix, so nothing rotates.
	            if (orientation == 6) {
	                matrix.postRotate(90);
	            } else if (orientation == 3) {
	                matrix.postRotate(180);
	            } else if (orientation == 8) {
	                matrix.postRotate(270);
	            }
	            // A 90 or 270 degree turn swaps width and height of the returned bitmap; filter
	            // true smooths the transform.
	            resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0,
	                    resultBitmap.getWidth(), resultBitmap.getHeight(),
	                    matrix, true);
	        } catch (IOException e) {
	            e.printStackTrace();
	        }

	        return resultBitmap;
	    }

	    /**
	     * A Ratio of a given Bitmap
	     */
	    private static float getActualRatio(int width, int height) {
	        return (float) width / (float) height;
	    }

	    /**
	     * Calculates the {@link BitmapFactory.Options#inSampleSize} value based on the actual image
	     * size.
	     */
	    private static int calculateInSampleSize( final BitmapFactory.Options options,  final int reqWidth, final int reqHeight){
	        // Raw height and width of image
			final int height = options.outHeight;
			final int width = options.outWidth;
	        int inSampleSize = 1;

	        if (height > reqHeight || width > reqWidth) {
	            final int heightRatio = Math.round((float) height / (float) reqHeight);
	            final int widthRatio = Math.round((float) width / (float) reqWidth);

	            // Choose the smallest ratio as inSampleSize value, this will guarantee
	            // a final image with both dimensions larger than or equal to the
	            // requested height and width.
	            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
	        }

			// The loop raises the sample size until the sampled pixel count is at most twice the
			// requested count. Example: 4000x3000 requested at 720x540 starts at 6 (both ratios
			// round 5.56 up); 12,000,000/36 ≈ 333,333 is under 777,600, so 6 is returned.
			final float totalPixels = width * height;
			final float totalReqPixelsCap = reqWidth * reqHeight * 2;

	        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
	            inSampleSize++;
	        }

	        return inSampleSize;
	    }
	}
	/**
	 * Settings for one compression; fields are public so callers replace defaults after
	 * construction, as onSaveClick does, then call compress.
	 */
	public static class CompressConfig {
	    /**
	     * MaxWidth represents max file width
	     */
	    public float maxWidth;

	    /**
	     * MaxHeight represents max file height
	     */
	    public float maxHeight;

	    /**
	     * DestinationDirectoryPath represents the absolute path of destination directory
	     */
	    public String destinationDirectoryPath;

	    /**
	     * FileName represents the name of destination file
	     */
	    public String fileName;

	    /**
	     * CompressFormat represents compress file image format, default value {@link CompressDefaults.DEF_FORMAT}
	     */
	    public Bitmap.CompressFormat format;

	    /**
	     * Quality of the compressed image, default value {@link CompressDefaults.DEF_QUALITY}
	     */
	    public int quality;

	    /**
	     * Bitmap config of the compressed bitmap, default value {@link CompressDefaults.DEF_BITMAP_CONFIG}
	     */
	    public Bitmap.Config config;

	    /**
	     * Context instance to perform IO operations
	     */
	    public Context context;

	    /**
	     * @param context to perform any file IO operation
	     */
	    public CompressConfig( final Context context)
	    {
	        this.maxWidth = CompressDefaults.DEF_MAXWIDTH;
	        this.maxHeight = CompressDefaults.DEF_MAXHEIGHT;
	        this.format = CompressDefaults.DEF_FORMAT;
	        this.config = CompressDefaults.DEF_BITMAP_CONFIG;
	        this.quality = CompressDefaults.DEF_QUALITY;
	        // The default output directory is built from the app cache directory; callers may
	        // replace it.
	        this.destinationDirectoryPath = buildDestinationPath(context);
	        this.context = context;
	    }

	    /**
	     * Compress the File by URI
	     *
	     * @return File the absolute path of compress image file, or null when none could be written
	     */
	    public File compress( final File imageFile)
	    {
	        Context context = this.context;

	        float maxWidth = this.maxWidth;
	        float maxHeight = this.maxHeight;
	        Bitmap.CompressFormat compressFormat = this.format;
	        Bitmap.Config bitmapConfig = this.config;
	        int quality = this.quality;
	        String cacheDir = this.destinationDirectoryPath;
	        String fileName = this.fileName;

			// decodeSampled and buildFileNameFromUri both take a URI, so the file is wrapped as
			// one.
			final Uri imageUri = Uri.fromFile(imageFile);
	        // The extension is the format's enum name in lower case, so JPEG gives jpeg.
	        String fileExtension = compressFormat.name().toLowerCase();
	        File dir = new File(cacheDir);

	        // mkdirs' result is not checked; a directory that cannot be created shows up as
	        // FileNotFoundException below.
	        if (!dir.exists()) {
	            dir.mkdirs();
	        }

			FileOutputStream fileOutputStream = null;
			// An empty or null fileName falls back to a label derived from the URI.
			final String filePath = dir.getAbsolutePath() + File.separator + (TextUtils.isEmpty(fileName) ? buildFileNameFromUri(imageUri) : fileName) + StringDecoder.decode("") + fileExtension;
	        try {
	            fileOutputStream = new FileOutputStream(filePath);

				final Bitmap bmp = SampledBitmapLoader.decodeSampled(context, imageUri, maxWidth, maxHeight, bitmapConfig);

	            if (bmp != null) {
	                bmp.compress(compressFormat, quality, fileOutputStream);
	            } else {
	                return null;
	            }
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	            return null;
	        } finally {
	            // The stream is closed on every path, including the early null returns.
	            if (fileOutputStream != null) {
	                try {
	                    fileOutputStream.close();
	                } catch (IOException e) {
	                    // ignored
	                }
	            }
	        }

	        // Returns the path that was written; exceptions other than FileNotFoundException from
	        // decodeSampled reach the caller.
	        return new File(filePath);
	    }

	    /**
	     * Build the default destination path
	     * based on the app cache directory
	     * @return the file path of this dir
	     */
	    private String buildDestinationPath( final Context context) {
			final String path = context.getCacheDir().getPath() + File.pathSeparator + "";
	        return path;
	    }

	    /**
	     * Build a file name when the file name is empty
	     * @return file name without file extension
	     */
	    private String buildFileNameFromUri( final Uri uri) {
	        Context context = this.context;

			String fileName = null;
	        // A URI whose scheme matches the decoded string is looked up through the content
	        // resolver; otherwise, or when that yields nothing, the last path segment is used.
	        if (uri.getScheme().equals(StringDecoder.decode(""))) {
	            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
	            try {
	                if (cursor != null && cursor.moveToFirst()) {
	                    fileName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
	                }
	            } catch (Exception e) {
	                e.printStackTrace();
	            } finally {
	                if (cursor != null) {
	                    cursor.close();
	                }
	            }
	        }
	        if (fileName == null) {
	            fileName = uri.getPath();
				final int lastSeparatorIndex = fileName.lastIndexOf(File.separator);
	            if (lastSeparatorIndex != -1) {
	                fileName = fileName.substring(lastSeparatorIndex + 1);
	            }
	        }

			// Everything from the last occurrence of the decoded separator onward is cut off, so
			// only the label is returned.
			final int lastDotIndex = fileName.lastIndexOf(StringDecoder.decode(""));
	        String fileLabel = fileName;
	        String fileExtension = "";
	        if (lastDotIndex != -1) {
	            fileLabel = fileName.substring(0, lastDotIndex);
	            fileExtension = fileName.substring(lastDotIndex);
	        }

	        return new StringBuilder("").append(fileLabel).toString();
	    }
	}
			
}
