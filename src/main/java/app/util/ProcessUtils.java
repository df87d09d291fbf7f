/*
 * Finds the name of the current process by trying three sources in order: a reflective static
 * method call, a read from a file, and ActivityManager's list of running processes. Each source
 * returns an empty string on failure, and that empty string is what makes getProcessName move on
 * to the next source. isMainProcess compares the resolved name with the package name.
 * getProcessNameByPid searches the same running-process list for any given pid.
 */
package app.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import app.crypto.text.StringDecryptKt;

import com.support.text.StringDecoder;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public final class ProcessUtils {

    private ProcessUtils() {}

    /**
     * Returns an empty string when the list is null or holds no entry with this pid; the first
     * matching entry wins.
     */
    public static String getProcessNameByPid(Context context, int pid) {
        String processName="";
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecryptKt.decrypt(new byte[]{},29));
        List<ActivityManager.RunningAppProcessInfo> runningAppList = manager.getRunningAppProcesses();
        if (runningAppList!=null){
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppList.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo procInfo = iterator.next();
                if (procInfo.pid == pid) {
                    processName = procInfo.processName;
                    break;
                }
            }
        }


        return processName;
    }

   /**
    * 获取当前进程名
    */
   private static String getCurrentProcessName(Context context) {
      // The process's own pid, matched against the running-process list.
      int pid = android.os.Process.myPid();
      ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> runningAppList = manager.getRunningAppProcesses();
      if (runningAppList!=null){
         for (ActivityManager.RunningAppProcessInfo procInfo : runningAppList) {
            if (procInfo.pid == pid) {
               return procInfo.processName;
            }
         }
      }

      return "";
   }

    public static boolean isMainProcess(Context context) {
        String mainProcessName = context.getPackageName();
        String processName = getProcessName(context);
        // An empty name never counts as the main process.
        return mainProcessName.equals(processName) && processName.length() > 0;
    }

    public static String getProcessName(Context context) {
        String processName = ProcessUtils.getProcessNameViaReflection(context);
        if (processName.isEmpty()) {
            processName = ProcessUtils.readProcessNameFromFile();
            if (processName.isEmpty()) {
                processName = ProcessUtils.getCurrentProcessName(context);
            }
        }
        return processName;
    }

    /**
     * 读取文件获取当前进程的名字
     */
    private static String readProcessNameFromFile() {
        String filePath = StringDecoder.decode(new byte[]{},204);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            byte[] bl = new byte[256];
            int count = 0;
            // Reading stops at end of stream (-1), at the first zero byte, or after 256 bytes, so
            // a name followed by a zero terminator keeps only the name bytes.
            for (int i = fileInputStream.read(); i > 0; i = fileInputStream.read()) {
                if (count >= bl.length) {
                    break;
                }
                bl[(count++)] = (byte) i;
            }
            // An empty read gives the empty string, which makes getProcessName fall back to the
            // next source.
            if (count > 0) {
                String processName = new String(bl, 0,count,StringDecryptKt.decrypt(new byte[]{},176));
                return processName;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private static String getProcessNameViaReflection(Context context){
        Class<?> cls;
        try{
            // false loads the class without running its static initializers; the Application class
            // loader is used for the lookup.
            cls = Class.forName(StringDecoder.decode(new byte[]{},213),false, Application.class.getClassLoader());
        }catch (Throwable t){
            t.printStackTrace();
            return "";
        }

        Method method;
        try{
            method = cls.getDeclaredMethod(StringDecryptKt.decrypt(new byte[]{},171));
            // setAccessible lets a non-public declared method be invoked.
            method.setAccessible(true);
        }catch (Throwable t){
            t.printStackTrace();
            return "";
        }

        Object o;
        try{
            // A null target means the method must be static; any failure or a non-String result
            // yields the empty string.
            o = method.invoke(null);
        }catch (Throwable t){
            t.printStackTrace();
            return "";
        }

        if(o instanceof String){
            return (String) o;
        }else{
            return "";
        }
    }

}
