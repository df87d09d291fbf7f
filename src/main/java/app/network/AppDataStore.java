/*
 * A single shared object that keeps three in-memory maps: configuration values, session values and
 * pending events. Each map is saved to KvStore as JSON text. The load methods merge stored JSON
 * back into the maps, and the save methods write the maps out. Recorded events are kept under the
 * event name plus a millisecond timestamp, and flushEvents later hands them to ReportCache and
 * blanks the stored text. reportEvent reshapes an event's string parameters before passing them to
 * SessionTracker. The remaining methods are helpers: GZIP compression, asset decryption, network
 * queries and preference reads with fixed defaults.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.adsource.identity.DeviceInfo;
import com.strings.codec.StringDecoder;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.constants.EncodedStrings;
import app.crash.state.SharedCounter;
import app.crypto.text.StringDecryptKt;
import app.database.helpers.ReportCache;
import app.telemetry.report.AdSdkController;
import app.telemetry.report.TelemetryReporter;
import app.util.AesCipher;
import app.util.FileHelper;
import app.util.HashUtils;
import app.util.KvStore;
import app.util.LogUtil;
import app.util.TimeUtils;
import analytics.session.SessionTracker;

import org.json.JSONObject;

public class AppDataStore {
    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static AppDataStore instance;


    /**
     * Filled by loadConfig and loadValues and written back by saveConfig. Values are whatever
     * JSONObject.get returned, so nested objects stay as JSONObject rather than becoming maps.
     */
    public HashMap<String,Object> configMap = new HashMap<String, Object>() ;

    /**
     * Filled by loadSession, replaced as a whole by replaceSessionMap, and written out by
     * saveSession.
     */
    public HashMap<String,Object> sessionMap = new HashMap<String, Object>() ;
    
    /**
     * The outer key is an event name with a millisecond timestamp appended, and the inner map
     * holds that event's extras. recordEvent serializes the whole map on every call.
     */
    public HashMap<String,Map<String,Object>> eventMap = new HashMap<>() ;

    /**
     * Private, so all callers share the object returned by getInstance.
     */
    private AppDataStore() {}

    /**
     * Creates the instance the first time it is needed and returns that same object afterwards.
     */
    public static AppDataStore getInstance(){
     if (instance==null){
         instance = new AppDataStore();
     }
     return instance;
    }


    /**
     * Copies only the top level of a JSON object into a map, so nested objects or arrays stay as
     * JSON values. Text that does not parse as an object gives an empty map instead of throwing.
     */
    private HashMap<String,Object> jsonToMap(String json){
         HashMap<String,Object> my = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object object = jsonObject.get(key);
                my.put(key, object);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return my;
    }


    /** 利用java原生的类实现GZIP解压缩 */
    public static    byte[] decompress(byte[] data) {
        // Stays null unless the whole GZIP stream has been read. Callers therefore get null for
        // input that is not valid gzip.
        byte[] output = null;
        ByteArrayInputStream is = null;
        GZIPInputStream gis = null;
        ByteArrayOutputStream os = null;
        try {
              is = new ByteArrayInputStream(data);
              gis = new GZIPInputStream(is);
            byte[] buffer = new byte[1024];
             os = new ByteArrayOutputStream();
            int len;
            // Copies up to 1024 decompressed bytes per pass and stops when read returns -1 at the
            // end of the stream.
            while ((len = gis.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, len);
            }
            output = os.toByteArray();
            os.flush();
        } catch (Throwable e) {
            // Logs the failure, then closes any streams that were already opened. If the logging
            // itself throws, the streams are closed and that logging error is rethrown instead of
            // returning.
            try {
                e.printStackTrace();
                LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 28) , StringDecryptKt.decryptString(new byte[]{}, 193) + e);
            } catch (Throwable logError) {
                // if logging itself fails, close the streams and rethrow
                try {
                    if (os!=null){
                        os.close();
                    }
                    if (gis!=null){
                        gis.close();
                    }
                    if (is!=null){
                        is.close();
                    }
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 232) , StringDecryptKt.decryptString(new byte[]{}, 46) + closeError);
                }
                throw logError;
            }
            try {
                if (os!=null){
                    os.close();
                }
                if (gis!=null){
                    gis.close();
                }
                if (is!=null){
                    is.close();
                }
            } catch (Throwable closeError) {
                closeError.printStackTrace();
                LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 18) , StringDecryptKt.decryptString(new byte[]{}, 68) + closeError);
            }
            // On this failure path output is normally still null, because it is only assigned
            // after the read loop completes.
            return output;
        }
        // All three streams exist here, because reaching this point means every constructor
        // succeeded. They are closed in reverse order of opening.
        try {
            os.close();
            gis.close();
            is.close();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 241) , StringDecryptKt.decryptString(new byte[]{}, 206) + e);
        }
        return output;
    }




    /**
     * An empty map writes nothing, so any session already stored is left as it was.
     */
    public void saveSession(){

           if (this.sessionMap != null && this.sessionMap.size() > 0) {

               JSONObject jsonObject = new JSONObject(this.sessionMap);


               KvStore.putString(StringDecryptKt.decryptString(new byte[]{}, 175), jsonObject.toString());

           }
    }



    /**
     * Each top-level value is parsed again as its own flat map. Stored keys overwrite matching
     * entries in eventMap, and other entries are kept.
     */
    public void loadEvents(){
        try {
            String events = KvStore.getString(StringDecoder.decode(new byte[]{}, 15), "");
            if (!TextUtils.isEmpty(events)){
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 47) + events);
                JSONObject jsonObject = new JSONObject(events);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object object = jsonObject.get(key);
                    HashMap<String, Object> my = jsonToMap(object.toString());
                    if (this.eventMap != null){
                        this.eventMap.put(key, my);
                    }
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 229) + e);
        }

    }

    /**
     * Returns 1 when nothing is stored under this key.
     */
    public int getIntPref(){
        return KvStore.getInt(StringDecoder.decode(new byte[]{}, 125), 1);
    }



    /**
     * Skips the write when configMap is empty, leaving any earlier stored config in place.
     */
    public void saveConfig(){

        if (this.configMap != null && this.configMap.size() > 0 ) {

            JSONObject jsonObject = new JSONObject(this.configMap);

            KvStore.putString(StringDecoder.decode(new byte[]{}, 166), jsonObject.toString());
        }

    }


    /**
     * Builds a report with the elapsed session time in milliseconds and a read time in seconds,
     * capped at 40. For example, check=0 and 95 seconds since the TelemetryReporter start give
     * read 95, which is stored as 40 under two keys plus a fixed string. check=25 is stored as 25.
     */
    public HashMap<String,Object> buildReportMap(String experiment,int check){
         HashMap<String,Object> my = new HashMap<>();

         //已经完成
         int complete = (int)(TimeUtils.getInstance().getNowDate().getTime() - SessionTracker.getInstance().starttime);

         // A clock reading earlier than SessionTracker.starttime would make the difference
         // negative, so it is clamped to 0.
         if (complete<0){
             complete = 0;
         }
         my.put(StringDecryptKt.decryptString(new byte[]{}, 52), complete);
         //已读时间
         int read = 0;
         if (check ==0){
             // The cast applies to the millisecond difference before the division by 1000, so
             // 95,000 ms becomes 95. The check argument is used unchanged when it is non-zero.
             read = (int) (TimeUtils.getInstance().getNowDate().getTime() - TelemetryReporter.getStartTime()) / 1000;
         }else{
             read = check;
         }
        if (read >40 ){
            my.put(StringDecryptKt.decryptString(new byte[]{}, 218), 40);
            my.put(StringDecoder.decode(new byte[]{}, 135), 40);
            my.put(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 82));
        }else{
            // Values of 40 or less are stored as given, including a negative check value.
            my.put(StringDecoder.decode(new byte[]{}, 227), read);
            my.put(StringDecoder.decode(new byte[]{}, 227), read);
        }


         return my;
    }




    /**
     * Looks up one of six fixed ad names for the event name. An unmatched name leaves adName
     * empty, and the event is then forwarded under its own name.
     */
    public void reportEvent(String eventName,HashMap<String, String> d){

        HashMap<String,Object> extra = new HashMap<>();

        String adName = "";
    	
        if (eventName.equals(StringDecoder.decode(new byte[]{}, 15))) {
            adName = StringDecoder.decode(new byte[]{}, 41);
        } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 222))) {
            adName = StringDecoder.decode(new byte[]{}, 207);
        } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 150))) {
            adName = StringDecryptKt.decryptString(new byte[]{}, 193);
        } else if (eventName.equals(StringDecryptKt.decryptString(new byte[]{}, 11))) {
            adName = StringDecoder.decode(new byte[]{}, 35);
        } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 137))) {
            adName = StringDecoder.decode(new byte[]{}, 217);
        } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 186))) {
            adName = StringDecryptKt.decryptString(new byte[]{}, 44);
        }

        // Copies every parameter except one skipped key. Keys containing a marker substring get an
        // Integer value when it parses, so "12" becomes 12, while "abc" or an empty string stays a
        // string. A null d or eventName throws here or at the equals calls above.
        Set<String> strings = d.keySet();
        for (String key : strings) {

            if (StringDecryptKt.decryptString(new byte[]{}, 173).equals(key)){
                continue;
            }

            String s = d.get(key);
            if (key.contains(StringDecoder.decode(new byte[]{}, 140))) {
                //类型转换
                try {
                    if (TextUtils.isEmpty(s)) {
                        extra.put(key, s);
                    }else{
                        extra.put(key,  Integer.valueOf(s));
                    }
                }catch (Exception e){

                    extra.put(key, s);

                }
            }else{
                extra.put(key, s);
            }
        }

        // With an ad name, a combined tracking event is sent only for three specific event names.
        // A second event is sent only when adName contains a particular substring. Both event
        // names are built from fixed text, a value taken from d, and adName.
        if (adName.length() > 0 ){
            //events
            if (  eventName.equals(StringDecryptKt.decryptString(new byte[]{}, 85)) ||
                  eventName.equals(StringDecryptKt.decryptString(new byte[]{}, 241)) ||
                  eventName.equals(StringDecoder.decode(new byte[]{}, 69))) {

                SessionTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, 52) + d.get(StringDecryptKt.decryptString(new byte[]{}, 77)) + StringDecryptKt.decryptString(new byte[]{}, 70) + adName, extra);
            }
            String adunit = d.get(StringDecoder.decode(new byte[]{}, 131));
            if  ( adName.contains(StringDecryptKt.decryptString(new byte[]{}, 52))){
                SessionTracker.getInstance().trackEvent(StringDecryptKt.decryptString(new byte[]{}, 240) + d.get(StringDecryptKt.decryptString(new byte[]{}, 182)) +StringDecryptKt.decryptString(new byte[]{}, 137) +  StringDecoder.decode(new byte[]{}, 149) + StringDecryptKt.decryptString(new byte[]{}, 82) + adName, extra);
            }
        }else{
            // Events with no matching ad name are forwarded with their original name and the
            // converted extras.
            SessionTracker.getInstance().trackEvent(eventName, extra);
        }

    }


    /**
     * Prefers the stored ID. Otherwise it asks UMConfigure.getUmengZID and stores a non-empty
     * result, or returns "" when that is empty too. If the lookup throws, the stored value (empty
     * here) is returned.
     */
    public String getDeviceId(Context context){
        String zhuge = KvStore.getString(StringDecryptKt.decryptString(new byte[]{}, 247), "");
        try {
            if (TextUtils.isEmpty(zhuge)){
                zhuge = UMConfigure.getUmengZID(context);
                if (!TextUtils.isEmpty(zhuge)){
                    KvStore.putString(StringDecryptKt.decryptString(new byte[]{}, 217), zhuge);
                }else{
                    return "";
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return zhuge;

    }
    

    /**
     * Merges each key of the JSON text into configMap and logs it. saveConfig then runs even for
     * empty input, rewriting the current map. Text that fails to parse skips both the merge and
     * the save.
     */
    public void loadConfig(String configs){
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 20), StringDecryptKt.decryptString(new byte[]{}, 140) + configs);
        try {
            if (!TextUtils.isEmpty(configs)) {
                JSONObject jsonObject = new JSONObject(configs);
                Iterator<String> keys = jsonObject.keys();
                
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object object = jsonObject.get(key);
                    this.configMap.put(key, object);
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 252), StringDecryptKt.decryptString(new byte[]{}, 179) + key + StringDecoder.decode(new byte[]{}, 86) + object);
                }
            }
            saveConfig();
        }catch (Throwable e){
            e.printStackTrace();
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 87) + e);
        }
    }



    /**
     * Defaults to 60 when no value is stored.
     */
    public int getSessionTimeout(){
        return KvStore.getInt(StringDecryptKt.decryptString(new byte[]{}, 165), 60);
    }



    /**
     * Defaults to 30 when no value is stored.
     */
    public int getUploadInterval(){
        return KvStore.getInt(StringDecoder.decode(new byte[]{}, 8), 30);
    }


    /**
     * Falls back to EncodedStrings.DEFAULT_VALUE when the stored string is missing or empty.
     */
    public String getStringPref(){
        String e = KvStore.getString(StringDecryptKt.decryptString(new byte[]{}, 19), "");
        if (TextUtils.isEmpty(e)){
            e = EncodedStrings.DEFAULT_VALUE;
        }
        return e;
    }


    /**
     * Synchronized so that concurrent calls on the shared instance do not lose updates between the
     * read and the write. A missing key starts at 0, so a stored 5 with delay 3 saves and returns
     * 8. A negative delay subtracts.
     */
    public synchronized int addToCounter(String key,int delay){
        int count = KvStore.getInt(key, 0);
        count += delay;
        KvStore.putInt(key,count);
        return count;
    }


    /**
     * Same merge into configMap as loadConfig, but it logs only the whole text and does not save
     * afterwards.
     */
    public void loadValues(){
        try {
            String values = KvStore.getString(StringDecryptKt.decryptString(new byte[]{}, 20), "");
            if (!TextUtils.isEmpty(values)){
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 107), StringDecryptKt.decryptString(new byte[]{}, 165) + values);
                JSONObject jsonObject = new JSONObject(values);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object object = jsonObject.get(key);
                    this.configMap.put(key, object);
                 }
            }

        }catch (Throwable e){
            e.printStackTrace();
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 51), StringDecryptKt.decryptString(new byte[]{}, 112) + e);
        }
    }


    /**
     * Merges stored session JSON into sessionMap without clearing it first, so keys absent from
     * storage keep their current values.
     */
    public void loadSession(){
        try {
            String m_session = KvStore.getString(StringDecoder.decode(new byte[]{}, 71), "");
            if (!TextUtils.isEmpty(m_session)){
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 43), StringDecryptKt.decryptString(new byte[]{}, 117) + m_session);
                JSONObject jsonObject = new JSONObject(m_session);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object object = jsonObject.get(key);
                    this.sessionMap.put(key, object);
                }
            }

        }catch (Throwable e){
            e.printStackTrace();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 251) + e);
        }
    }


    /**
     * Reports true only when an active network exists and says it is available. A missing manager
     * or no active network gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        try {
        	
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService( StringDecryptKt.decryptString(new byte[]{}, 126));
            if (connectivityManager == null) {
                return false;
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.isAvailable()) {
                        return true;
                    }
                }
                return false;
            }
        }catch (Throwable e){
            e.printStackTrace();
            LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 184) , StringDecryptKt.decryptString(new byte[]{}, 176) + e);
        }
        // Reached only after an exception, so an error while checking is treated as connected.
        return true;
    }

    /**
     * Stores the current wall-clock milliseconds in the shared counter's count field.
     */
    public void recordTimestamp() {
        SharedCounter.getInstance().count = System.currentTimeMillis();
    }


    /**
     * Falls back to a DeviceInfo lookup when nothing is stored. The fallback result is not saved.
     */
    public String getAppKey() {
        String key = KvStore.getString( StringDecoder.decode(new byte[]{}, 245), "");
        if (TextUtils.isEmpty(key)){
            key = DeviceInfo.lookupValue( StringDecoder.decode(new byte[]{}, 43),  StringDecoder.decode(new byte[]{}, 240));
        }
        return key;
    }


    /**
     * The asset name is the hex hash of the device key. Its bytes are gunzipped, turned into a
     * String with the platform charset, then passed with filename to AesCipher.decrypt. A missing
     * asset leaves "", and any failure (including a null from decompress) also ends in "".
     */
    public String readAssetText(String filename){
        String msg = HashUtils.hashHexBytes(DeviceInfo.getDeviceKey());
        String text = "";
        try{
            Context context = AdSdkController.getInstance().getContext();
            byte[] assetBytes = readAsset(msg,context);
            if (null!=assetBytes){
                byte[] unityzip = decompress(assetBytes);
                text = AesCipher.decrypt(new String(unityzip), filename);
            }

        }catch (Throwable e){
            e.printStackTrace();
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 6) + e);
        }
        return text;
    }



    /**
     * Null or empty extras are not stored but are still logged. The timestamp suffix keeps
     * same-name events in different milliseconds apart, while two in the same millisecond
     * overwrite each other.
     */
    public void recordEvent(String eventName,Map<String,Object> extras){

         
        try{
            if (extras!=null&&extras.size()>0) {


                if (eventMap != null) {

                    long nowToString = System.currentTimeMillis();

                    eventMap.put(eventName + nowToString, extras);

                    JSONObject jsonObject = new JSONObject(eventMap);

                    KvStore.putString(StringDecoder.decode(new byte[]{}, 93), jsonObject.toString());

                }
            }
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 183) , StringDecoder.decode(new byte[]{}, 48) + eventName);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }


    /**
     * Defaults to false when the flag was never stored.
     */
    public boolean isEnabled(){
        return KvStore.getBoolean(StringDecryptKt.decryptString(new byte[]{}, 155), false);
    }

    /**
     * Clears and refills sessionMap, then persists it. A null or empty argument leaves the current
     * session untouched.
     */
    public void replaceSessionMap(Map<String, Object> sessionmap){

        try {
            if (sessionmap != null && sessionmap.size() > 0) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 95) + sessionmap);
                if (this.sessionMap != null) {
                    this.sessionMap.clear();
                    this.sessionMap.putAll(sessionmap);
                    saveSession();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 178) , StringDecryptKt.decryptString(new byte[]{}, 121) + e);
        }

    }




    /**
     * Writes straight through to KvStore with a caller-chosen key.
     */
    public void setIntPref(String key, int value) {
        KvStore.putInt(key, value);
    }


    /**
     * Moves each stored event into ReportCache, keyed by one of its fields. String.valueOf turns a
     * missing field into "null". The stored text is blanked only after every insert succeeds, so a
     * failure leaves all events stored for the next call.
     */
    public void flushEvents(){

         try {
            String eventsKV = KvStore.getString( StringDecryptKt.decryptString(new byte[]{}, 106), "");

            if (!TextUtils.isEmpty(eventsKV)) {

                JSONObject jsonObject = new JSONObject(eventsKV);
                Iterator<String> keys = jsonObject.keys();

                while (keys.hasNext()) {
                  String key = keys.next();

                  Object object = jsonObject.get(key);

                  HashMap<String, Object> events = jsonToMap(object.toString()) ;

                    ReportCache.getInstance().
               		                insertCache( String.valueOf(events.get( StringDecryptKt.decryptString(new byte[]{}, 41))), new JSONObject(events).toString());
               	}

                KvStore.putString(StringDecryptKt.decryptString(new byte[]{}, 39), "");
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }





  /**
   * Encodes with the platform default charset and starts the buffer at the input's byte length.
   * Returns null if an IOException occurs.
   */
  public  byte[] compress(String s) {
        byte[] result = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(s.getBytes().length);
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(s.getBytes());
            // Closing the GZIP stream writes the trailer, so it must come before toByteArray or
            // the output is incomplete.
            gzip.close();
            result = bos.toByteArray();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }




    /**
     * Returns null when FileHelper reports no such asset or the read fails. Otherwise it sizes the
     * array from available() and fills it with a single read.
     */
    public  byte[] readAsset(String assetName,Context context){
        byte[] bytes = null;
        if (FileHelper.assetExists(assetName, context)) {
            try{
                InputStream is = context.getAssets().open(assetName);
                int length = is.available();
                bytes = new byte[length];
                is.read(bytes);
                is.close();
              }catch(IOException e){
                e.printStackTrace();
            }
       }
        return bytes;

    }




    
    /**
     * The Wi-Fi address int holds the lowest octet in its low byte. 0x0101A8C0 yields 192, 168, 1
     * and 1 in that order, joined by the separator strings. The & 0xFF masks drop sign extension
     * from >>. Returns "" on any failure.
     */
    public String getIpAddress(Context context) {
    	
        String ipAdress = "";
        try{
			 int ipAddress = ((WifiManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 193))).
	                    getConnectionInfo().getIpAddress();
	                ipAdress = (ipAddress & 0xFF) + StringDecoder.decode(new byte[]{}, 145)  +
	                        ((ipAddress >> 8) & 0xFF) +  StringDecoder.decode(new byte[]{}, 99) +
	                        ((ipAddress >> 16) & 0xFF) +  StringDecryptKt.decryptString(new byte[]{}, 6) +
	                        ((ipAddress >> 24) & 0xFF);
        }catch (Throwable e){
            e.printStackTrace();
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 62) , StringDecoder.decode(new byte[]{}, 247) + e);
        }
        
        return ipAdress;
    }






    /**
     * Returns an empty string when no token has been stored.
     */
    public String getStoredToken() {
    	
        return KvStore.getString(StringDecoder.decode(new byte[]{}, 136), "");
    }
}
