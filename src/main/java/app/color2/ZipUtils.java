/*
 * Extracts every entry of a zip archive under a destination folder, creating directories and
 * overwriting existing files. Any entry whose canonical path falls outside that folder is skipped.
 */
package app.color2;

import app.url.Util;

import paths.PathBuilder;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压到指定文件夹
 */
public class ZipUtils{
	public static final String TAG = strings.StringDecoder.decode("");

	/**
	 * 将 zip文件解压到指定的文件夹里
	 */
	public static void unzip(String zipPath, String descDir) throws IOException{
		FileInputStream fis = null;
		ZipInputStream zis = null;
		String unzipFileName = null;
		fis = new FileInputStream(zipPath);
		zis = new ZipInputStream(fis);
		// The trailing separator stops a sibling folder such as "out2" from passing the startsWith
		// check for "out".
		String destRoot = new File(descDir).getCanonicalPath() + File.separator;
		ZipEntry entry = null;
		while ((entry=zis.getNextEntry())!=null){
			unzipFileName = entry.getName();
			if (entry.isDirectory()){
				//是目录时候，去掉结尾的/
				unzipFileName = unzipFileName.substring(0,unzipFileName.length()-1);
				File f = new File(Util.appendBoth(PathBuilder.newBuilder(descDir), File.separator,unzipFileName));
				//跳过目标文件夹之外的条目
				if (!f.getCanonicalPath().startsWith(destRoot)){
					continue;
				}
				f.mkdirs();
				continue;
			}else{
				Log.e(TAG,descDir + File.separator + unzipFileName);
				File f = new File(descDir+File.separator + unzipFileName);
				//跳过目标文件夹之外的条目
				if (!f.getCanonicalPath().startsWith(destRoot)){
					continue;
				}
				if (!f.exists()){
					Log.e(TAG, strings.StringDecoder.decode("") + descDir + File.separator + unzipFileName);
					f.getParentFile().mkdirs();
					f.createNewFile();
				}
				// FileOutputStream truncates an existing file, and the entry is copied in 1 KiB
				// chunks until read returns -1 at the entry's end.
				FileOutputStream fos = new FileOutputStream(f);
				byte[] buffer = new byte[1024];
				int readOffSet = 0;
				while ((readOffSet = zis.read(buffer))!=-1){
					fos.write(buffer,0 , readOffSet);
					fos.flush();
				}
				fos.close();
			}
		}
		// Closing the ZipInputStream also closes the FileInputStream under it.
		zis.close();
	}
}
