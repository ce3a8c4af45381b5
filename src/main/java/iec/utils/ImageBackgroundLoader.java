/*
 * Downloads images on a background polling thread, stores each at a file path, and can turn pixels
 * close to a chosen background colour transparent before saving the image as PNG. Callers queue
 * path and url pairs at the head or the tail. A path that is already queued is moved rather than
 * added twice. On each pass the worker takes the head of the queue and skips the download when a
 * file of the reported length already exists. It reports success or failure through a listener
 * registered for that path. The queue, the listeners and the colours are all keyed by the save
 * path.
 */
package iec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Use: addToLoadQuene(path to save image, url of image, background color for transparency), to load, transform to set alpha 
 * and save the image. The BGLoadDoneListener is optional.
 * <b>Note that a thread is started when this class is instantiated; it only stops once mContext is set to null.</b>*/
public class ImageBackgroundLoader {
	/**
	 * This equals 0, transparent black, so that colour cannot be requested; passing it means no
	 * recolouring.
	 */
	public static final int INVALID_COLOR = Color.argb(0, 0, 0, 0);
	public Context mContext = null;
	private Map<String,BGLoadDoneListener> listeners = new HashMap<String, ImageBackgroundLoader.BGLoadDoneListener>();
	/**
	 * This map is concurrent because the worker reads it outside the lock while callers add to it.
	 * Entries are never removed, so a colour stays tied to its path for later loads.
	 */
	private Map<String,Integer> bg_colors = new ConcurrentHashMap<String, Integer>();
	private List<ElementBGLoad> listToLoad;
	
	public ImageBackgroundLoader(Context context) {
		mContext = context;
		if(listToLoad == null) listToLoad = new ArrayList<ElementBGLoad>();
		if(loadingThread == null) {
			loadingThread = new Thread(new Runnable() {
				
				@Override
				public void run() {
					while(true) {
						// Removes the head under the lock. A null result means the queue is empty,
						// and the pass then only checks for shutdown.
						ElementBGLoad el = getElementHead();
						if(el!=null) {
							InputStream is = null;
							try {
								URL imageurl = new URL(el.urlToLoad);
								URLConnection conn = imageurl.openConnection();
								conn.connect();
								
								is = conn.getInputStream();
								// The content length is -1 when the server does not report it.
								// That never equals a file size, so the image is downloaded again.
								int size = conn.getContentLength();
								boolean write = true;
								FileInputStream fis = null;
								File file = new File(el.path_to_save);
								if (file.exists()) {
									fis = new FileInputStream(file);
									// A local file with the same byte count counts as already
									// loaded, and the download is skipped.
									if (fis.available() == size) {
										write = false;
										result(el.path_to_save, true);
									}
									fis.close();
								} else {
									// A file at the path plus ".gif" whose size matches is renamed
									// to the path instead of being downloaded.
									File oldFile = new File(el.path_to_save
											+ ".gif");
									if (oldFile.exists()) {
										fis = new FileInputStream(oldFile);
										if (fis.available() == size) {
											write = false;
											result(el.path_to_save, true);
											fis.close();
											oldFile.renameTo(file);
										}
										fis.close();
									}
									if (write) {
										file.getParentFile().mkdirs();
										file.createNewFile();
									}
								}
								if(write) {
									// Without a background colour the raw bytes are copied
									// unchanged. With one, the stream is decoded, recoloured and
									// saved as PNG.
									if(!bg_colors.containsKey(el.path_to_save)) {
										FileOutputStream fos = new FileOutputStream(file);
										try {
											int readByte;
											while((readByte = is.read())!=-1) {
												fos.write(readByte);
											}
										} finally {
											fos.close();
										}
										result(el.path_to_save, true);
									} else {									
										Bitmap bit = BitmapFactory.decodeStream(is);
										Bitmap alpBit = setBitmapAlpha(bit, bg_colors.get(el.path_to_save));
										if(alpBit!=null) {
											UtilsBitmap.saveBitmapToSdPNG(alpBit, el.path_to_save);
											result(el.path_to_save, true);
											try {
												alpBit.recycle();
												bit.recycle();
											} catch (Exception e) {
											}
										} else if(bit!=null) {
											// If recolouring returned null, the decoded image is
											// saved as it is. If decoding also failed, the load is
											// reported as failed.
											UtilsBitmap.saveBitmapToSdPNG(bit, el.path_to_save);
											result(el.path_to_save, true);
											try {
												bit.recycle();
											} catch (Exception e) {
											}
										} else {
											result(el.path_to_save, false);
										}
									}
								}
							} catch (MalformedURLException e) {
								e.printStackTrace();
								result(el.path_to_save, false);
							} catch (IOException e) {
								e.printStackTrace();
								result(el.path_to_save, false);
							} catch (OutOfMemoryError e) {
								e.printStackTrace();
								result(el.path_to_save, false);
							} finally {
								try {
									if(is != null) is.close();
								} catch (IOException e) {
								}
							}
						}
						// This is checked after each pass, so the thread ends about one poll after
						// mContext is cleared, and it first finishes any item it had already
						// taken.
						if(mContext == null) {
							loadingThread = null;
							return;
						}
						try {
							Thread.sleep(50);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			});
			loadingThread.start();
		}
	}
	
	Thread loadingThread; 
	
	class ElementBGLoad {

		/** the path as specified in the constructor and in other methods.*/
		String path_to_save = "";

		public ElementBGLoad(String path_to_save, String urlToLoad) {
			this.path_to_save = path_to_save;
			this.urlToLoad = urlToLoad;
		}

		/** The url to the image to load*/
		String urlToLoad = "";

		@Override
		public int hashCode() {
			// The hash depends only on the path, as equals does. Example: the path "ab" gives 13 +
			// 97*0 + 98*1 = 111.
			int result = 13;

			byte[] bytes = path_to_save.getBytes();

			for (int i = 0; i < bytes.length; i++) {
				result += bytes[i] * i;
			}

			return result;
		}

		/**
		 * Equal when the paths are. A String of the path also passes here, but a list asks the
		 * String's equals, which never matches, so the queue is searched with an element.
		 */
		@Override
		public boolean equals(Object o) {
			return o instanceof String ? this.path_to_save.equals(o)
					: o instanceof ElementBGLoad ? this.path_to_save
							.equals(((ElementBGLoad) o).path_to_save) : false;
		}
	}
	
	private ElementBGLoad getElementHead() {
		return getElementAt(0);
	}
	
	private synchronized ElementBGLoad getElementOf(String path_to_save) {
		ElementBGLoad  eB = null;
		// The probe element has a null url, so it matches by path only.
		int index = listToLoad.indexOf(new ElementBGLoad(path_to_save, null));
		// This also removes the element it finds. Queueing a path again therefore moves it and
		// keeps its first url, and the new url is dropped.
		if(index >= 0) eB = getElementAt(index);
		return eB; 
	}
	
	private synchronized ElementBGLoad getElementAt(int index) {
		ElementBGLoad el = null;
		if(listToLoad.size()>index) {
			el = listToLoad.get(index);
			listToLoad.remove(index);
		}
		return el;
	}
	
	/**
	 * Each listener is told at most once and then dropped. A later listener for the same path
	 * replaces the earlier one. Synchronized with the queueing, which puts the listeners.
	 */
	private synchronized void result(String path, boolean success) {
		if(listeners.get(path) != null) {
			listeners.get(path).onBGLoadDone(path, success);
			listeners.remove(path);
		}
	}
	
	public void addToLoadQuene(String path_to_save, String url) {
		addToLoadQuene(path_to_save, url,null,INVALID_COLOR);
	}
	
	public void addToLoadQuene(String path_to_save, String url,int bg_color) {
		addToLoadQuene(path_to_save, url,null,bg_color);
	}
	
	public void addToLoadQuene(String path_to_save, String url,BGLoadDoneListener listener) {
		addToLoadQuene(path_to_save, url,listener,INVALID_COLOR);
	}
	
	public void addToLoadQuene(String path_to_save, String url,BGLoadDoneListener listener,int bg_color) {
		addToLoadQuene(path_to_save, url,listener,bg_color, 0);
	}
	
	public void addToLoadQueneTail(String path_to_save, String url) {
		addToLoadQueneTail(path_to_save, url,null,INVALID_COLOR);
	}
	
	public void addToLoadQueneTail(String path_to_save, String url,int bg_color) {
		addToLoadQueneTail(path_to_save, url,null,bg_color);
	}
	
	public void addToLoadQueneTail(String path_to_save, String url,BGLoadDoneListener listener) {
		addToLoadQueneTail(path_to_save, url,listener, INVALID_COLOR);
	}
	
	public void addToLoadQueneTail(String path_to_save, String url,BGLoadDoneListener listener,int bg_color) {
		addToLoadQuene(path_to_save, url, listener, bg_color, listToLoad.size());
	}
	
	private synchronized void addToLoadQuene(String path_to_save, String url,BGLoadDoneListener listener,int bg_color, int index) {
		// The listener and the colour are stored even when the path is already queued, and they
		// replace any earlier ones.
		if(listener!=null) listeners.put(path_to_save, listener);
		if(INVALID_COLOR!=bg_color) bg_colors.put(path_to_save, bg_color);
		if(index>=listToLoad.size()) index = listToLoad.size();
		ElementBGLoad el = getElementOf(path_to_save);
		if(el == null) el = new ElementBGLoad(path_to_save,url);
		// The min covers the case where the existing element was just removed. With three items
		// and a tail index of 3, removing one leaves two, so the element is added at 2, the end.
		listToLoad.add(Math.min(index, listToLoad.size()), el);
	}
	
	/**
	 * Returns a new ARGB_8888 bitmap and recycles the input. Returns null on any exception or when
	 * memory runs out.
	 */
	public static Bitmap setBitmapAlpha(Bitmap bitmap, int bg_alpha_color) { 
		try {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int[] pixels = new int[w * h];
			bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
			
			int cr = Color.red(bg_alpha_color);
			int cg = Color.green(bg_alpha_color);
			int cb = Color.blue(bg_alpha_color);

			for (int i = 0; i < pixels.length; i++) {
				float dr = (float) Math.pow(Color.red(pixels[i]) - cr, 2);
				float dg = (float) Math.pow(Color.green(pixels[i]) - cg, 2);
				float db = (float) Math.pow(Color.blue(pixels[i]) - cb, 2);
				float dist = (float) Math.sqrt(dr + dg + db);
				// A pixel is cleared when its Euclidean RGB distance to the colour is under 2. For
				// the colour (10,10,10), the pixel (11,11,10) is cleared at a distance of about
				// 1.41, but (12,10,10) is kept at exactly 2. The pixel's alpha is ignored.
				if (dist < 2f) {
					pixels[i] = Color.TRANSPARENT;
				}
			}

			if (!bitmap.isRecycled())
				bitmap.recycle();
			bitmap = Bitmap.createBitmap(pixels, w, h,
					Bitmap.Config.ARGB_8888);
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
		}
		return null;
	} 
	
	/**
	 * Called at most once for each queued listener, always from the worker thread.
	 */
	public static interface BGLoadDoneListener {
		public void onBGLoadDone(String path_to_save, boolean isSuccess);
	}
}
