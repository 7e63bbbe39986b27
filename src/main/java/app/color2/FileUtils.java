/*
 * Resolves Android Uris to filesystem paths and manages files on disk. Path resolution branches on
 * the Uri's document authority or scheme and can fall back to a single-column content-resolver
 * query in queryColumn(). copyFile() relies on ensureFile() and ensureDir() to create the
 * destination before writing. IOExceptions in the copy, create and query helpers are printed or
 * swallowed rather than thrown, so callers see null or an unchanged filesystem.
 */
package app.color2;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;

public class FileUtils {

	public static String getPath(Context context, Uri uri) {
		String filePath = null;
		// Document Uris branch on their authority against decoded constants; an authority that
		// matches no branch leaves filePath null.
		if (DocumentsContract.isDocumentUri(context,uri)){
			if (strings.StringDecoder.decode("").equals(uri.getAuthority())){
				// The document ID splits into a type prefix and a remainder; only a matching type
				// appends the remainder (index 1) to the external storage directory.
				String[] arrayOfString = DocumentsContract.getDocumentId(uri).split(strings.StringDecoder.decode(""));
				String type = arrayOfString[0];
				if (strings.StringDecoder.decode("").equalsIgnoreCase(type)){
					filePath = Environment.getExternalStorageDirectory() + strings.StringDecoder.decode("") + arrayOfString[1];
				}
			}else if (strings.StringDecoder.decode("").equals(uri.getAuthority())){
				String id  = DocumentsContract.getDocumentId(uri);
				// IDs carrying the decoded prefix are returned with it stripped, skipping URL
				// decoding; any other ID must parse as a long, or Long.valueOf throws
				// NumberFormatException.
				if (!TextUtils.isEmpty(id) && id.startsWith(strings.StringDecoder.decode(""))){
					return id.replaceFirst(strings.StringDecoder.decode(""), "");
				} else {
					uri = ContentUris.withAppendedId(Uri.parse(strings.StringDecoder.decode("")), Long.valueOf(id));
					filePath = queryColumn(context, uri, null, null);
				}
			}else if(strings.StringDecoder.decode("").equals(uri.getAuthority())){
				String[] split = DocumentsContract.getDocumentId(uri).split(strings.StringDecoder.decode(""));
				String type = split[0];
				Uri contentUri = null;
				// The type prefix picks the images, video or audio collection; any other type
				// passes a null contentUri to queryColumn.
				if(strings.StringDecoder.decode("").equals(type)){
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if(strings.StringDecoder.decode("").equals(type)){
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if(strings.StringDecoder.decode("").equals(type)){
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				strings.StringDecoder.decode("");
				String selection = strings.StringDecoder.decode("");
				String[] selectionArgs = new String[]{split[1]};
				filePath = queryColumn(context,contentUri,selection,selectionArgs);
			}

		}else if (strings.StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())){
			filePath = queryColumn(context, uri, null, null);
		}else if (strings.StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())){
			filePath = uri.getPath();
		}
		// Every resolved path is URL-decoded with the decoded charset name; a decoding failure
		// returns null, not the raw path.
		if (filePath != null){
			try {
				filePath = URLDecoder.decode(filePath,strings.StringDecoder.decode(""));
				return filePath;
			}catch (Exception e){
				return null;
			}
		}
		return null;
	}

	/**
	 * Reads bounds only, then doubles inSampleSize while both half-dimensions stay at or above the
	 * request; e.g. 4000x3000 asked for 1000x750 goes 1, 2, 4 and stops since 375 < 750, decoding
	 * at 1000x750.
	 */
	public static Bitmap decodeSampledBitmap(String filePath,int reqWidth, int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath,options);
		int width = options.outWidth;
		int height = options.outHeight;
		int scale = 1;
		if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
			while ((halfHeight / scale) >= reqHeight
					&& (halfWidth / scale) >= reqWidth) {
				scale *= 2;
			}
		}
		options.inSampleSize = scale;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		return bitmap;
	}

	public static boolean fileExists(String filePath) {
		File file = new File(filePath);
		boolean res = file.exists();
		return res;
	}

	/**
	 * A missing source makes this a no-op; otherwise the destination is created with its
	 * directories, overwritten because append is false, and filled in 1 KiB chunks. Both streams
	 * are closed in finally even after a printed error.
	 */
	public static void copyFile(String srcPath, String dstPath) {
		if(!fileExists(srcPath)){
			return;
		}
		ensureFile(dstPath);
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(srcPath);
			out = new FileOutputStream(dstPath, false);
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void ensureFile(String filePath) {
		// Only a separator past index 0 yields a directory part, so a bare name or a path such as
		// "/x" creates no directories.
		int index = filePath.lastIndexOf(File.separator);
		if (index > 0) {
			String dirPath = filePath.substring(0, index);
			ensureDir(dirPath);
		}
		File file = new File(filePath);
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (IOException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Reads the single decoded column from the first row only; a null cursor, no rows or any
	 * exception give null, and the cursor is closed in every case.
	 */
	public static String queryColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		strings.StringDecoder.decode("");
		final String column = strings.StringDecoder.decode("");
		final String[] projection = {column};
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndexOrThrow(strings.StringDecoder.decode(""));
				return cursor.getString(index);
			}

		} catch(Exception ignored) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}


	/**
	 * Depth-first: subdirectories are emptied by recursion before this directory is deleted; the
	 * results of delete() are ignored.
	 */
	public static void deleteRecursive(String path){
		File file = new File(path);
		if (!file.exists()){
			return;
		}
		if (file.isFile()){
			file.delete();
			return;
		}
		File[] files = file.listFiles();
		if (files != null){
			for (File f:files){
				if(f.isDirectory()){
					FileUtils.deleteRecursive(f.getAbsolutePath());
				}
				if(f.isFile()){
					f.delete();
				}
			}
		}
		file.delete();
	}

	public static String getExternalStoragePath(){
		File file = Environment.getExternalStorageDirectory();
		return file.getAbsolutePath();
	}

	public static String getExternalFilesPath(Context context) {
		// getExternalFilesDir(null) returns null when shared storage is unavailable, in which case
		// this throws NullPointerException.
		return context.getExternalFilesDir(null).getAbsolutePath();
	}

	public static void ensureDir(String dirPath) {
		if(!fileExists(dirPath)){
			new File(dirPath).mkdirs();
		}
	}
}
