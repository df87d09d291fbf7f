package app.config;

import android.content.Context;

import com.adsource.identity.DeviceInfo;
import com.strings.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import app.crypto.text.StringDecryptKt;
import app.util.FileHelper;

public class ConfigStore {

    private static HashMap<String, Properties> sections;
    private static Properties currentSection;


    // Either starts a new section or adds a key=value pair to the current one.
    private static void parseLine(String line) {
        line = line.trim();

        if (line.matches(StringDecryptKt.decryptString(new byte[] {}, 246))) {
            String section = line.replaceFirst(StringDecryptKt.decryptString(new byte[] {}, 111),
                    StringDecoder.decode(new byte[] {}, 149));
            currentSection = new Properties();
            sections.put(section, currentSection);
        } else if (line.matches(StringDecryptKt.decryptString(new byte[] {}, 156))) {
            if (currentSection != null) {
                int index = line.indexOf('=');
                String key = line.substring(0, index).trim();
                String value = line.substring(index + 1).trim();
                currentSection.put(key, value);
            }
        }
    }

    public static void logConfig(Map<String, String> config) {

        if (AppConfig.getInstance().getTestMode()) {
            String text = StringDecryptKt.decryptString(new byte[] {}, 51)
                    + getOrEmpty(config, StringDecryptKt.decryptString(new byte[]{}, 44)) +
                    StringDecryptKt.decryptString(new byte[] {}, 130)
                    + getOrEmpty(config, StringDecoder.decode(new byte[]{}, 213)) +
                    StringDecoder.decode(new byte[] {}, 5)
                    + getOrEmpty(config, StringDecoder.decode(new byte[]{}, 35)) +
                    StringDecryptKt.decryptString(new byte[] {}, 227)
                    + getOrEmpty(config, StringDecoder.decode(new byte[]{}, 63)) +
                    StringDecoder.decode(new byte[] {}, 178)
                    + getOrEmpty(config, StringDecryptKt.decryptString(new byte[]{}, 212)) +
                    StringDecryptKt.decryptString(new byte[] {}, 11) +
                    formatDate(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, 26)) +
                    StringDecryptKt.decryptString(new byte[] {}, 83);

            FileHelper.writeFile(DeviceInfo.getStoragePath() + StringDecoder.decode(new byte[]{}, 198)
                    + getOrEmpty(config, StringDecoder.decode(new byte[]{}, 57)) + StringDecryptKt.decryptString(new byte[] {}, 182), text);
        }
    }

    public static void load(File confFile) throws IOException {

        sections = new HashMap<>();
        FileInputStream fis = new FileInputStream(confFile);
        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader br = new BufferedReader(isr);

        String inStr;
        while ( (inStr = br.readLine()) != null ) {
            parseLine(inStr);
        }
        fis.close();
    }

    private static String getOrEmpty(Map<String, String> config, String key) {
        String value = "";
        if (config != null && config.containsKey(key)) {
            value = config.get(key);
            if (value == null) {
                value = "";
            }
        }
        return value;
    }

    public static String getValue(String key, String section) {
        if (!sections.containsKey(section)) return null;
        if (!sections.get(section).containsKey(key)) return null;

        return String.valueOf(Objects.requireNonNull(sections.get(section)).get(key));
    }

    public static String formatDate(long timeinMillis, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timeinMillis));
    }

    public void save(String outFile, HashMap<String, Properties> sections, String comment, Context context) throws IOException {
        FileOutputStream fos = context.openFileOutput(outFile, Context.MODE_PRIVATE);
        Iterator<String> iterator = sections.keySet().iterator();
        fos.write((StringDecryptKt.decryptString(new byte[] {}, 54) + comment +
                StringDecryptKt.decryptString(new byte[] {}, 152)).getBytes());
        while (iterator.hasNext()) {
            String name = iterator.next();
            fos.write((StringDecryptKt.decryptString(new byte[] {}, 153) +
                    name + StringDecryptKt.decryptString(new byte[] {}, 160)).getBytes());
            for (String key : Objects.requireNonNull(sections.get(name)).stringPropertyNames()) {
                String propertyLine = key + StringDecryptKt.decryptString(new byte[] {}, 212) +
                        Objects.requireNonNull(sections.get(name)).getProperty(key) +
                        StringDecryptKt.decryptString(new byte[] {}, 146);
                System.out.println(propertyLine);
                fos.write(propertyLine.getBytes());
            }
        }
        fos.close();
    }

}
