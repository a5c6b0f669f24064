#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied into target/aars:
# 1. target/sources: src/main/java and stubs/;
# 2. each AAR unpacked beside it, its classes into target/classes (Robolectric's own test AARs into target/test-classes);
# 3. R (final ids, into target/sources) and target/resources.ap_ by Debian's aapt, over the project's
#    resources and the AARs', after mending three things in the AARs' copies that aapt 1 rejects;
# 4. Robolectric's test_config.properties, pointing it at the manifest and that resource package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PACKAGE=photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/sources
mkdir -p $T/sources $T/classes $T/test-classes/com/android/tools
cp -r src/main/java/. stubs/. $T/sources/

res=() packages=()
for file in $T/aars/*.aar; do
  aar=${file%.aar} name=$(basename "$aar")
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  case "$name" in monitor* | espresso*) dest=$T/test-classes ;; *) dest=$T/classes ;; esac
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$dest"
  [ -d "$aar/res" ] || continue
  find "$aar/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$aar/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I $FRAMEWORK -J $T/sources --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PACKAGE
PROPS
