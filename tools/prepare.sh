#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path (target/classes),
# runs Debian's aapt over the app's and the AARs' resources (R classes + target/app.ap_ for Robolectric),
# and stages the sources that compile: src/main/java less tools/excluded.txt, plus stubs/.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# R packages the code imports or uses from its own package (the app package comes from the manifest)
R_PACKAGES="com.kwad.sdk com.app.main com.xxz.app app.splash com.reminder.app com.xxz.game com.demo.app app.ads.nativeview app.res.generated com.baidu.mobads.proxy com.appshell.app"

# a folder laid out by an older version of this script is laid out again
[ -f $T/aar/.layout-3 ] || rm -rf $T/aar $T/aar-res $T/aar-classes
mkdir -p $T/aar $T/aar-res $T/aar-classes
touch $T/aar/.layout-3
res_args=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -x "META-INF/MANIFEST.MF" -d $T/aar-classes 2>/dev/null || true  # keeps META-INF/*.kotlin_module: Kotlin finds top-level functions through it
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither <id name=".."/> nor format= on android: attrs (aapt2 forms)
      rm -rf "$T/aar-res/$name" && cp -r "$dir/res" "$T/aar-res/$name"
      find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
    fi
  fi
  if [ -d "$T/aar-res/$name" ] && [ -n "$(ls -A "$T/aar-res/$name")" ]; then
    res_args+=(-S "$T/aar-res/$name")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    R_PACKAGES="$R_PACKAGES $pkg"
  fi
done

# the class folders start from the AARs' classes alone, so no class of a source that is gone stays behind
rm -rf $T/classes $T/kotlin-classes && mkdir -p $T/classes && cp -r $T/aar-classes/. $T/classes/

# aapt v1 wants every @id/x that a library layout refers to defined somewhere
mkdir -p $T/aar-ids/values
{ echo '<resources>'; cat $T/aar-res/*/*/*.xml 2>/dev/null | grep -oE '"@id/[A-Za-z0-9_.]+"' | sort -u \
    | sed -E 's#"@id/(.*)"#<item type="id" name="\1"/>#'; echo '</resources>'; } > $T/aar-ids/values/ids.xml
res_args+=(-S $T/aar-ids)

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -I "$FRAMEWORK" \
  -J $T/generated-sources/r --extra-packages "$(echo $R_PACKAGES | tr ' ' ':')" -F $T/app.ap_
# the libraries' own R classes are compiled by javac alone (the Kotlin code uses only the app's R packages)
rm -rf $T/generated-sources/r-lib && mkdir -p $T/generated-sources/r-lib
for lib in androidx com/google com/airbnb com/bumptech; do
  [ -d $T/generated-sources/r/$lib ] && mkdir -p $T/generated-sources/r-lib/$(dirname $lib) && mv $T/generated-sources/r/$lib $T/generated-sources/r-lib/$lib
done

# the sources that compile
SRC=$T/generated-sources/app
rm -rf $SRC && mkdir -p $SRC
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
grep -v -E '^\s*(#|$)' tools/excluded.txt | sort > $T/excluded-sorted.txt || true
comm -23 $T/all-sources.txt $T/excluded-sorted.txt > $T/included-sources.txt
tar -C src/main/java -cf - -T $T/included-sources.txt | tar -C $SRC -xf -
[ -d stubs ] && cp -r stubs/. $SRC/
echo "prepare: $(wc -l < $T/included-sources.txt) of $(wc -l < $T/all-sources.txt) files of src/main/java in the build"
