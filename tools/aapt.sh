#!/usr/bin/env bash
# Unpacks the AARs copied by maven-dependency-plugin onto the class paths (test-only ones onto the
# test class path), then makes R and the resource package with Debian's aapt, and Robolectric's config.
set -e
T=$PWD/target; res=''; pkgs=''
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for aar in $T/aars/main/*.aar $T/aars/test/*.aar; do
  name=$(basename $aar .aar); out=$T/classes
  if [ $(dirname $aar) = $T/aars/test ]; then [ -e $T/aars/main/$name.aar ] && continue; out=$T/test-classes; fi
  d=$T/aar/$name; rm -rf $d; mkdir -p $d; unzip -qo $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -e $j ] && unzip -qo $j -d $out -x 'META-INF/*'; done
  if [ $out = $T/classes ] && [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    res="$res -S $d/res"; pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  --extra-packages ${pkgs#:} -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pribebex.intermodal\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
