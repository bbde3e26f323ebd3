#!/usr/bin/env bash
# Run by Maven in generate-sources: installs aapt when missing, unpacks the AARs that Maven copied,
# makes R and the resource apk with aapt, and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")"
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $fw ]; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
t=$PWD/target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=() pkgs=()
for scope in compile test; do
    out=$t/classes
    [ $scope = test ] && out=$t/test-classes
    for a in $t/aar/$scope/*.aar; do
        d=$t/aar-x/$(basename $a .aar)
        unzip -qo $a -d $d
        [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $out
        if [ $scope = compile ] && [ -d $d/res ]; then
            res+=(-S $d/res)
            pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I $fw --custom-package com.enyayamagishi.mobile.clean \
    --extra-packages $(IFS=:; echo "${pkgs[*]}") -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.enyayamagishi.mobile.clean
END
