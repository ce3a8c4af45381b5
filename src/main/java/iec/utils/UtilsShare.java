/*
 * Shares an image through Android's ACTION_SEND chooser, either from an existing file path or from
 * a Bitmap that is first saved as a JPEG into a temp folder and shared as a file Uri. The Bitmap
 * overloads all lead into the six-argument shareBitmap. That overload calls getTempUri(Bitmap),
 * which calls getTempUriFromFolder and then getTempUri(Bitmap, String). Both sharing paths show
 * Utils' loading indicator on the calling thread, do the work on a new thread, and dismiss the
 * indicator in finally.
 */
package iec.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class UtilsShare {

	/**
	 * 分享图片
	 * @param context 上下文
	 * @param bitmap 图片
	 */
	public static void shareBitmap(Context context,Bitmap bitmap,final String pkgName,String picName){
		// With null content, picName becomes the tempFolderName argument of the six-argument
		// overload; a non-empty pkgName limits the share to that app.
		shareBitmap(context, bitmap, null, pkgName, picName);
	}

	public static void shareBitmap(Context context, final Bitmap bitmap, String picName){
		// A null pkgName leaves the chooser open to every app that accepts images.
		shareBitmap(context, bitmap, null, null, picName);
	}

	/**
	 * 分享图片
	 * @param context 上下文
	 * @param localPath 文件路径
	 * @param shareContent 图片描述
	 */
	public static void shareBitmap(final Context context, final String localPath, final String shareContent){
		// Returns before the loading indicator is shown, so no dismiss is needed.
		if(context == null || TextUtils.isEmpty(localPath)) return;
		Utils.showLoading(context);
		// The chooser is started from a worker thread. Any exception is printed, and the loading
		// indicator is dismissed in finally on every path.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					File file = new File(localPath);
					Uri uri = Uri.fromFile(file);
					//显示分享界面
					Intent shareIntent = new Intent(Intent.ACTION_SEND);  
					shareIntent.setType("image/*");
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					if(!TextUtils.isEmpty(shareContent))
						shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
					context.startActivity(Intent.createChooser(shareIntent, "Share"));
				}catch (Exception e){
					e.printStackTrace();
				}
				finally {
					Utils.dismissLoading();
				}
			}
		}).start();
	}

	public static void shareBitmap(Context context, String localPath, int res_string_id){
		// Resolves the string resource into the text sent as the share description.
		shareBitmap(context, localPath, context.getString(res_string_id));
	}

	private static final String tempFolder = "tempfolder/";
	public static final String tempStoragePath = "temp/";
	
	/**
	 * 获取保存到SD卡的Uri
	 */
	public static Uri getTempUri(final Bitmap bitmap){
		// The folder is Utils.TempFolderPath with "tempfolder/" appended, so every caller of this
		// overload writes into one shared folder.
		String target = Utils.TempFolderPath + tempFolder;
		return getTempUriFromFolder(bitmap, target);
	}
	
	public static Uri getTempUriFromFolder(final Bitmap bitmap, final String targetFolderPath){
		// UtilsStorage.deleteSubFiles runs on the folder before each new file is written.
		UtilsStorage.deleteSubFiles(targetFolderPath);
		// With targetFolderPath "/t/" and a clock of 123456, the file is "/t/temp123456.jpg".
		String target = targetFolderPath + "temp" + System.currentTimeMillis() + ".jpg";
		return getTempUri(bitmap, target);
	}

	public static Uri getTempUri(final Bitmap bitmap, String target){
		File targetFile = new File(target);
		// Creates missing parent folders so the save below has a place to write.
		if(!targetFile.getParentFile().exists()){
			targetFile.getParentFile().mkdirs(); 
		}
		UtilsStorage.delete(target);
		// Returns null when UtilsBitmap.saveBitmapToSd reports failure; the sharing code treats
		// null as a failed share.
		if(UtilsBitmap.saveBitmapToSd(bitmap, target)){
				ULog.debug("getTemp uri "+target);
			return Uri.fromFile(targetFile);
		}
		return null;
	}

	public static final String MY_PICID_HEAD = "kajesj4opw";

	/**
	 * when share ended
	 */
	public interface OnShareEnd{
		void onShareEnd(boolean success);
	}

	public static void shareBitmap(Context context, final Bitmap bitmap, String content, final String pkgName, final String tempFolderName, final OnShareEnd onEnd) {

					// A null context or bitmap returns here without calling onEnd.
					if(context == null || bitmap == null) return;
					Utils.showLoading(context);
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								//显示分享界面
								Uri uri = getTempUri(bitmap);

								// Returning here still runs the finally block, after onEnd
								// is told of the failure.
								if(uri == null) {
									if(onEnd != null)
										onEnd.onShareEnd(false);
									return;
								}
								Intent shareIntent = new Intent(Intent.ACTION_SEND);
								shareIntent.setType("image/*");
								shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
								if(content != null && content.length() > 0)
									shareIntent.putExtra(Intent.EXTRA_TEXT, content);
								// setPackage limits the chooser to that one app.
								if(pkgName != null && pkgName.length() > 0)
									shareIntent.setPackage(pkgName);
								context.startActivity(Intent.createChooser(shareIntent, "Share"));
								// onEnd runs on the worker thread: true once the chooser is
								// started, false on any exception.
								if(onEnd != null)
									onEnd.onShareEnd(true);
							}catch (Exception e){
								e.printStackTrace();
								if(onEnd != null)
									onEnd.onShareEnd(false);
							}
							finally {
								Utils.dismissLoading();
							}
						}
					}).start();

	}

	/**
	 * Passes a null OnShareEnd, so the caller is not told the outcome.
	 */
	public static void shareBitmap(Context context, Bitmap bitmap, String content, String pkgName, String picName){
		shareBitmap(context, bitmap, content, pkgName, picName, null);
	}
}
