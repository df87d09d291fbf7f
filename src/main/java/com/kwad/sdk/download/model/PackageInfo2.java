/*
 * Holds the description of one downloadable package: its source URL, MD5, size, where it is saved,
 * its load and package types, and whether it completed. Two instances count as the same package
 * when appId, packageName and version agree, and hashCode is built from those same three fields,
 * so the object behaves consistently as a map or set key. The remaining fields travel with the
 * object without affecting its identity, and isValid is the check to run on a parsed instance
 * before using it.
 */
package com.kwad.sdk.download.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.StringUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

@KsJson
public class PackageInfo2 extends ResponseModel {
    public String appId;
    public String apkMd5;
    public String savePath;
    public long size;
    public String packageUrl;
    public String version;
    public String packageName;
    public int loadType;
    public int packageType;
    public boolean completed;

    public final long getSize() {
        return this.size;
    }

    public final void setSize(long size) {
        this.size = size;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PackageInfo2 that = (PackageInfo2) o;
        // Compared through StringUtils.isEquals, so two equal objects may still differ in path,
        // size, URL, MD5 and flags.
        return StringUtils.isEquals(appId, that.appId) &&
               StringUtils.isEquals(packageName, that.packageName) &&
               StringUtils.isEquals(version, that.version);
    }

    @Override
    public int hashCode() {
        StringBuilder tag = new StringBuilder();
        // Appends the same three fields that equals compares, in the same order, so equal packages
        // produce the same text and therefore the same hash.
        tag.append(appId).append(StringDecryptKt.decrypt(new byte[]{}, 3)).append(packageName)
                .append(StringDecryptKt.decrypt(new byte[]{}, 148)).append(version);
        // The identity hash is used only when the joined text is empty.
        return TextUtils.isEmpty(tag.toString()) ? super.hashCode() : tag.toString().hashCode();
    }

    public final boolean isValid() {
        // Only appId, packageUrl, version and apkMd5 are required, so a package with an empty
        // packageName or savePath still counts as valid.
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(packageUrl) &&
               !TextUtils.isEmpty(version) && !TextUtils.isEmpty(apkMd5);
    }

    @NonNull
    @Override
    public String toString() {
        // Every field is listed; string fields are closed with a quote, while numbers and the
        // completed flag are not.
        return StringDecoder.decode(new byte[]{}, 162) + appId + '\'' +
               StringDecryptKt.decrypt(new byte[]{}, 224) + apkMd5 + '\'' +
               StringDecryptKt.decrypt(new byte[]{}, 146) + savePath + '\'' +
               StringDecoder.decode(new byte[]{}, 206) + size +
               StringDecoder.decode(new byte[]{}, 27) + packageUrl + '\'' +
               StringDecryptKt.decrypt(new byte[]{}, 37) + version + '\'' +
               StringDecryptKt.decrypt(new byte[]{}, 42) + packageName + '\'' +
               StringDecryptKt.decrypt(new byte[]{}, 214) + loadType +
               StringDecryptKt.decrypt(new byte[]{}, 50) + packageType +
               StringDecryptKt.decrypt(new byte[]{}, 117) + completed +
               '}';
    }
}
