/*
 * Static helpers that load bitmaps from app resources, local files or HTTP URLs, resize them and
 * encode them as PNG bytes. The two download methods run the request on a new single-thread
 * executor, and the caller blocks on a CountDownLatch until the worker finishes, so each returns a
 * plain result. A successful downloadBitmap also stores its result in the shared static
 * cachedBitmap through cacheBitmap. Most failures are caught and printed or ignored, so callers
 * see null, an empty string or a possibly empty file rather than an exception.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import app.crypto.text.StringDecryptKt;

import com.support.text.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapUtils {

   private static final int TIMEOUT_MS = 10 * 1000;    // 10 secs

   private static final int PNG_QUALITY = 100; // 0-100
   /**
    * 32 * 1024 = 32768 bytes, the largest PNG encoding shrinkToPngLimit accepts.
    */
   private static final int MAX_PNG_BYTES = 32 * 1024;
   /**
    * Linear step for the scale factor in shrinkToPngLimit; once the scale is at or below this
    * value, halving is used instead.
    */
   private static final float SCALE_STEP = 0.1f;

   /**
    * Written only by cacheBitmap, which downloadBitmap calls on a successful 200 response; the
    * latest call replaces the earlier value.
    */
   private static Bitmap cachedBitmap;

   private BitmapUtils() {}

   /**
    * Scales the bitmap down until its PNG encoding is no larger than MAX_PNG_BYTES.
    * Each attempt scales the original bitmap.
    *
    * @param bitmap the bitmap to scale
    * @return the last scaled bitmap, or the original one if it already fits
    */
   public static Bitmap shrinkToPngLimit(Bitmap bitmap) {
      // One stream serves every encoding attempt, so it is reset before each compress to measure
      // only that encoding.
      final ByteArrayOutputStream stream = new ByteArrayOutputStream();

      LogUtil.logDebug(StringDecoder.decode(new byte[]{},239),StringDecoder.decode(new byte[]{},14));

      float scale;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();

      stream.reset();
      bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, stream);
      byte[] bytes = stream.toByteArray();
      int numBytes = bytes.length;
      // Pixel count changes with the square of a linear scale, so the first guess is the square
      // root of the size ratio: a 131072-byte encoding gives sqrt(32768 / 131072) = 0.5.
      scale = (float) Math.sqrt(MAX_PNG_BYTES / (double) numBytes);

      Bitmap scaled = bitmap;
      // When the first encoding already fits, the loop is skipped and the input bitmap itself is
      // returned.
      while (numBytes > MAX_PNG_BYTES && scale > 0) {
          Matrix matrix = new Matrix();
          matrix.postScale(scale,scale);
          // Every attempt scales the untouched original using its full width and height, so the
          // quality loss does not build up; true asks for filtered sampling.
          scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
          String message = StringDecryptKt.decrypt(new byte[]{},223) + scale + StringDecoder.decode(new byte[]{},124) + width + StringDecoder.decode(new byte[]{},91) + height
                  + StringDecryptKt.decrypt(new byte[]{},230) + stream.toByteArray().length;
          LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{},201),message);
          stream.reset();
          scaled.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, stream);
          numBytes = stream.toByteArray().length;

          // The scale drops by 0.1 while above 0.1, then halves, so it stays positive: 0.5 gives
          // about 0.4, 0.3, 0.2, 0.1, then about 0.05 and 0.025.
          if (scale > SCALE_STEP) {
              scale -= SCALE_STEP;
          } else {
              scale *= 0.5;
          }
      }

      LogUtil.logDebug(StringDecoder.decode(new byte[]{},24),StringDecryptKt.decrypt(new byte[]{},146));

      return scaled;
   }

   /**
    * Returns null when the resource cannot be opened or decoded; the stream is closed in finally
    * whether or not decoding succeeded.
    */
   public static Bitmap decodeResource(Resources resources, int resId) {
      Bitmap bitmap = null;
      InputStream inputStream = null;
      try {
         TypedValue value = new TypedValue();
         inputStream = resources.openRawResource(resId, value);
         bitmap = BitmapFactory.decodeStream(inputStream);
      } catch (Exception ex) {
         // swallow exception
      } finally {
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (IOException ex) {
               // swallow exception
            }
         }
      }

      return bitmap;
   }

   /**
    * The network work runs off the calling thread, but the caller still waits until the worker
    * ends, which can take up to the 10-second connect and read timeouts.
    */
   public static Bitmap downloadBitmap(final String imageUrl) {
      final CountDownLatch latch = new CountDownLatch(1);
      // A one-element array lets the anonymous Runnable hand its result back, since captured
      // locals must be effectively final.
      final Bitmap[] downloaded = new Bitmap[1];
      ExecutorService threadService = Executors.newSingleThreadExecutor();
      //直接在线程中开启下载任务
      threadService.execute(new Runnable() {
         @Override
         public void run() {
            HttpURLConnection connection = null;
            InputStream input = null;
            try {
               URL url = new URL(imageUrl);
               connection = (HttpURLConnection) url.openConnection();
               connection.setReadTimeout(TIMEOUT_MS);
               connection.setConnectTimeout(TIMEOUT_MS);
               connection.setRequestMethod(StringDecryptKt.decrypt(new byte[]{},129));
               int responseCode=connection.getResponseCode();
               // Only status 200 is decoded; any other status leaves the result null.
               if(responseCode==200){
                  input=connection.getInputStream();
                  downloaded[0] = cacheBitmap(BitmapFactory.decodeStream(input));
               }
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
               // Counting down in finally releases the waiting caller even on an exception; the
               // countDown happens-before await returns, so the write to downloaded[0] is visible
               // to the caller.
               latch.countDown();
               if (connection != null) {
                  connection.disconnect();
               }
               if (input != null) {
                  try {
                     input.close();
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
               }
            }
         }
      });

      try {
         // If the wait is interrupted, whatever downloaded[0] holds at that moment is returned,
         // possibly null.
         latch.await();
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      return downloaded[0];
   }

   /**
    * Streams the response body into filePath and returns the file's absolute path whether or not
    * the download succeeded.
    */
   public static String downloadFile(final String imageUrl,final String filePath) {
      final CountDownLatch latch = new CountDownLatch(1);
      ExecutorService threadService = Executors.newSingleThreadExecutor();
      final File file=new File(filePath);
      //直接在线程中开启下载任务
      threadService.execute(new Runnable() {
         @Override
         public void run() {
            HttpURLConnection connection = null;
            InputStream input = null;
            FileOutputStream output=null;
            try {
               // The file is opened, which creates or truncates it, before the request is sent, so
               // existing content at that path is replaced even when the request then fails.
               output=new FileOutputStream(file);
            } catch (FileNotFoundException e) {
               e.printStackTrace();
            }
            try {
               URL url = new URL(imageUrl);
               connection = (HttpURLConnection) url.openConnection();
               connection.setReadTimeout(TIMEOUT_MS);
               connection.setConnectTimeout(TIMEOUT_MS);
               connection.setRequestMethod(StringDecoder.decode(new byte[]{},174));
               int responseCode=connection.getResponseCode();
               if(responseCode==200){
                  input=connection.getInputStream();
                  byte[] buffer=new byte[1024];
                  int numBytes;
                  // Copies in 1024-byte chunks until read returns -1 at end of stream.
                  while((numBytes=input.read(buffer))>0){
                     output.write(buffer,0,numBytes);
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
               latch.countDown();
               if (connection != null) {
                  connection.disconnect();
               }
               if (input != null) {
                  try {
                     input.close();
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
               }
               if (output != null) {
                  try {
                     output.close();
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
               }
            }
         }
      });

      try {
         latch.await();
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      return file.getAbsolutePath();
   }


   /**
    * Returns null for a null path, a missing file or data BitmapFactory cannot decode.
    */
   public static Bitmap decodeFile(String path) {
      FileInputStream inputStream = null;
      Bitmap bitmap = null;

      try {
         // This early return still runs finally, where the stream is null and nothing is closed.
         if (null == path) {
            return null;
         }
         try {
            inputStream = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(inputStream);
         } catch (FileNotFoundException fe) {
            // swallow this exception
            fe.printStackTrace();
         }

      } finally {
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (IOException ex) {
               // swallow exception
            }
         }
      }

      return bitmap;
   }

   /**
    * Stores and returns its argument unchanged, null included.
    */
   public static Bitmap cacheBitmap(Bitmap b) {
      cachedBitmap = b;
      return cachedBitmap;
   }

   /*
   * Converts a Bitmap to a byte []
   */

   public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      // PNG is lossless, so the quality argument of 100 has no effect on the output.
      bitmap.compress(Bitmap.CompressFormat.PNG,100,output);
      // Recycling happens after compress has written every byte, so it is safe for the bytes; the
      // caller must not use the bitmap afterwards.
      if(recycle){bitmap.recycle();}
      byte[] bytes = output.toByteArray();
      try{
         output.close();
      }catch (Exception e) {
         e.printStackTrace();
      }

      return bytes;
   }

   /**
    * Width and height are scaled independently, so the aspect ratio is not kept: 200x100 to 50x50
    * uses factors 0.25 and 0.5.
    */
   public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      float scaleWidth = ((float) newWidth) / width;
      float scaleHeight = ((float) newHeight) / height;

      Matrix matrix = new Matrix();
      matrix.postScale(scaleWidth, scaleHeight);

      Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
      int original_W = resizedBitmap.getWidth();
      int original_H = resizedBitmap.getHeight();
      return resizedBitmap;
   }

}
